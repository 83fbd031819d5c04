/*
 * Holds one history entry and decides from its key where a tap leads. needOpenInviteScreen is true
 * only for a friend's registration, and needOpenInfoScreen is true for everything else, so exactly
 * one of the two is true for any key, null included. equals and hashCode cover all eight fields,
 * so two entries are equal only when every field matches. The nested sender, coffee house and
 * bonus request are judged by their own equals.
 */
package solutions.boost.coffeecoin.domain.model;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * One entry of the notification history. The sender, coffee house and bonus request are present
 * only for the keys that carry them.
 */
public class AppNotification {

    /**
     * Shared by keyList and both tap checks, so changing this string changes all three together.
     */
    private static final String KEY_FRIEND_REGISTERED = "friendRegistered";

    /**
     * The keys the history shows; a push with one of these keys refreshes the history.
     */
    public static final List<String> keyList = Arrays.asList(
            "bonusRequestFreeSent",
            "bonusRequestCoinSent",
            "bonusRequestCoinConfirmed",
            "bonusRequestFreeConfirmed",
            "bonusRequestFreeRejected",
            "bonusRequestCoinRejected",
            "adminRequest",
            "adminRequestConfirmed",
            "fired",
            KEY_FRIEND_REGISTERED);

    private String id;
    private String key;
    private String title;
    private String body;
    private long createdAt;
    private Sender sender;
    private ShortCoffeeHouseModel coffeeHouse;
    private BonusRequestModel bonusRequest;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public Sender getSender() {
        return sender;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

    public ShortCoffeeHouseModel getCoffeeHouse() {
        return coffeeHouse;
    }

    public void setCoffeeHouse(ShortCoffeeHouseModel coffeeHouse) {
        this.coffeeHouse = coffeeHouse;
    }

    public BonusRequestModel getBonusRequest() {
        return bonusRequest;
    }

    public void setBonusRequest(BonusRequestModel bonusRequest) {
        this.bonusRequest = bonusRequest;
    }

    /**
     * A tap on a shop's notification (every key but a friend's registration) opens that shop.
     */
    public boolean needOpenInfoScreen() {
        // Calling equals on the constant keeps a null key from throwing: null gives false there
        // and so true here, as does any key that is not in keyList.
        return !KEY_FRIEND_REGISTERED.equals(key);
    }

    /**
     * A tap on a friend's registration opens the invited friends.
     */
    public boolean needOpenInviteScreen() {
        // The exact negation of needOpenInfoScreen, so the two never agree.
        return KEY_FRIEND_REGISTERED.equals(key);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppNotification that = (AppNotification) o;
        // createdAt is a primitive and is compared with ==; the other fields go through
        // Objects.equals, which treats two nulls as equal and one null as unequal.
        return createdAt == that.createdAt
                && Objects.equals(id, that.id)
                && Objects.equals(key, that.key)
                && Objects.equals(title, that.title)
                && Objects.equals(body, that.body)
                && Objects.equals(sender, that.sender)
                && Objects.equals(coffeeHouse, that.coffeeHouse)
                && Objects.equals(bonusRequest, that.bonusRequest);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal entries always share a hash
        // code, as HashSet and HashMap require.
        return Objects.hash(id, key, title, body, createdAt, sender, coffeeHouse, bonusRequest);
    }

    @Override
    public String toString() {
        return "AppNotification{" +
                "id='" + id + '\'' +
                ", key='" + key + '\'' +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", createdAt=" + createdAt +
                ", sender=" + sender +
                ", coffeeHouse=" + coffeeHouse +
                ", bonusRequest=" + bonusRequest +
                '}';
    }
}
