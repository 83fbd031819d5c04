/*
 * Feeds entities parsed by Gson through the data mappers and checks the domain models they
 * produce. Shop details keep their fields and banner list and place the social links in fixed
 * slots; a user list becomes visitors, with null entries dropped. These are plain JUnit tests with
 * no Android runner.
 */
package solutions.boost.coffeecoin.data.mapper;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import solutions.boost.coffeecoin.data.entity.CoffeeShopDetailsEntity;
import solutions.boost.coffeecoin.data.entity.UserEntity;
import solutions.boost.coffeecoin.domain.model.CoffeeShopDetails;
import solutions.boost.coffeecoin.domain.model.Visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class EntityMapperTest {

    @Test
    public void shopDetailsKeepBannersAndOrderSocialLinksAsTheIcons() {
        // The socials come in the order twitter, google, facebook, so the ordered result shows
        // that the order comes from the mapper and not from the JSON.
        String json = "{\"_id\":\"s1\",\"name\":\"Bean\",\"address\":\"Main st 1\",\"coins\":10,"
                + "\"allCoinsCount\":42,\"lastVisit\":1500,"
                + "\"bannerUrls\":[\"http://127.0.0.1/b1.png\",\"http://127.0.0.1/b2.png\"],"
                + "\"socials\":{\"twitter\":\"http://127.0.0.1/tw\",\"google\":\"http://127.0.0.1/gp\","
                + "\"facebook\":\"http://127.0.0.1/fb\"}}";
        CoffeeShopDetailsEntity entity = new Gson().fromJson(json, CoffeeShopDetailsEntity.class);

        CoffeeShopDetails details = new CoffeeShopDetailsMapper().apply(entity);

        assertEquals("s1", details.getKey());
        assertEquals("Main st 1", details.getLocationString());
        assertEquals(10, details.getCoins());
        assertEquals(42, details.getAllCoinsCount());
        assertEquals(1500, details.getLastVisit());
        // assertSame requires the very same list object, not a copy of it.
        assertSame(entity.getBannerUrls(), details.getBannerUrls());
        // There are five slots: facebook first, google third and twitter fourth; the second and
        // fifth have no link in the JSON and come out null.
        assertEquals(Arrays.asList("http://127.0.0.1/fb", null, "http://127.0.0.1/gp",
                "http://127.0.0.1/tw", null), details.getSocials().getOrderedSocialLinks());
    }

    @Test
    public void visitorListSkipsMissingUsersAndTakesCoinsAsBonus() throws Exception {
        List<UserEntity> users = new ArrayList<>();
        // Of Ann's numbers, 7 comes back as the bonus count and 10 as the coffee price, while her
        // coins and referral id are expected not to reach the visitor.
        users.add(new UserEntity("u1", "Ann", "http://127.0.0.1/a.png", "r1", 7,
                new ArrayList<>(Arrays.asList("s1")), 10, 2));
        // The null entry must be skipped, which leaves two visitors in input order.
        users.add(null);
        // Bob's avatar, referral id and list are null, so the mapper has to cope with missing
        // optional fields.
        users.add(new UserEntity("u2", "Bob", null, null, 0, null, 5, 0));

        List<Visitor> visitors = new UserToVisitorListMapper().apply(users);

        assertEquals(2, visitors.size());
        Visitor ann = visitors.get(0);
        assertEquals(7, ann.getBonusCount());
        assertEquals("u1", ann.getUser().getUuid());
        assertEquals("Ann", ann.getFullName());
        assertEquals(10, ann.getUser().getCoinsToExchange());
        // Only uuid, name, avatar and the coffee price reach the visitor's user.
        assertEquals(0, ann.getUser().getCoins());
        assertNull(ann.getUser().getReferralId());
        assertEquals("u2", visitors.get(1).getUser().getUuid());
    }
}
