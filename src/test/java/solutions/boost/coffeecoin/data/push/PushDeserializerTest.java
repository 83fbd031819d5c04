/*
 * Checks PushDeserializer as Gson's adapter for PushModel. Some push fields arrive as strings that
 * hold JSON, and the deserializer turns them into nested objects. The key field decides which
 * single type check answers true, and a missing key makes all of them false.
 */
package solutions.boost.coffeecoin.data.push;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import solutions.boost.coffeecoin.data.push.model.PushModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushDeserializerTest {

    /**
     * Registering the adapter makes every fromJson call for PushModel in these tests go through
     * PushDeserializer.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(PushModel.class, new PushDeserializer())
            .create();

    @Test
    public void nestedJsonStringsBecomeObjectsAndTheKeyGivesTheType() {
        // bonusRequest, sender and coffeeHouseID are strings holding escaped JSON, in the same way
        // that pushes are delivered as maps of string values, and each one must come back as an
        // object.
        String payload = "{\"_id\":\"p1\",\"title\":\"Coins\",\"body\":\"Asked\",\"key\":\"bonusRequestCoin\","
                + "\"bonusRequest\":\"{\\\"_id\\\":\\\"b1\\\",\\\"count\\\":3,\\\"type\\\":\\\"COIN\\\"}\","
                + "\"sender\":\"{\\\"_id\\\":\\\"u1\\\",\\\"name\\\":\\\"Ann\\\"}\","
                + "\"coffeeHouseID\":\"{\\\"_id\\\":\\\"c1\\\",\\\"name\\\":\\\"Bean\\\"}\"}";

        PushModel push = gson.fromJson(payload, PushModel.class);

        assertEquals("p1", push.getId());
        assertEquals(3, push.getBonusRequest().getCount());
        assertEquals("COIN", push.getBonusRequest().getType());
        assertEquals("Ann", push.getSender().getName());
        // The coffeeHouseID field is read back through getCoffeeHouse.
        assertEquals("c1", push.getCoffeeHouse().getId());
        // An absent adminRequest gives null rather than an error.
        assertNull(push.getAdminRequest());
        // Although the keys share a prefix, bonusRequestCoin answers only typeCoinRequest.
        assertTrue(push.typeCoinRequest());
        assertFalse(push.typeCoinConfirmed());
        assertFalse(push.typeCoinRequestCallback());
    }

    @Test
    public void eachKeyAnswersOnlyItsOwnType() {
        PushModel confirmed = gson.fromJson("{\"key\":\"bonusRequestCoinConfirmed\"}", PushModel.class);
        assertTrue(confirmed.typeCoinConfirmed());
        assertFalse(confirmed.typeCoinRequestCallback());

        PushModel rejected = gson.fromJson("{\"key\":\"bonusRequestCoinRejected\"}", PushModel.class);
        // A rejected request counts as a request callback and not as a new request.
        assertTrue(rejected.typeCoinRequestCallback());
        assertFalse(rejected.typeCoinRequest());

        assertTrue(gson.fromJson("{\"key\":\"friendRegistered\"}", PushModel.class).typeFriendRegistered());
        // Here adminRequest holds a plain id string rather than nested JSON, and the admin type is
        // still recognised.
        assertTrue(gson.fromJson("{\"key\":\"adminRequest\",\"adminRequest\":\"a1\"}", PushModel.class).typeAdminRequest());

        // An empty object has no key, so none of the type checks answers true.
        PushModel noKey = gson.fromJson("{}", PushModel.class);
        assertFalse(noKey.typeCoinRequest() || noKey.typeFriendRegistered() || noKey.typeAdminRequest());
    }
}
