/*
 * Represents one notification as Gson maps it from JSON: its ids, title, body and creation time,
 * plus a nested bonus request, short coffee house and sender. The class has only getters, so once
 * the constructor or Gson has set the values, no method here changes them. Because there is no
 * no-argument constructor, Gson creates instances without running a constructor and writes the
 * fields directly.
 */
package solutions.boost.coffeecoin.data.entity;

import com.google.gson.annotations.SerializedName;

import solutions.boost.coffeecoin.data.push.model.BonusRequest;
import solutions.boost.coffeecoin.data.push.model.ShortCoffeeHouse;

public class NotificationEntity {
    @SerializedName("_id")
    private String notificationId;
    @SerializedName("key")
    private String notificationKey;
    @SerializedName("bonusRequest")
    private BonusRequest notificationBonusRequest;
    /**
     * The "coffeeHouseID" key must hold an object for Gson to build a ShortCoffeeHouse; a plain id
     * string there makes parsing fail.
     */
    @SerializedName("coffeeHouseID")
    private ShortCoffeeHouse notificationCoffeeHouse;
    /**
     * The nested "sender" object is filled into SenderEntity through that class's own _id, name
     * and avatarUrl keys, and is null when absent.
     */
    @SerializedName("sender")
    private SenderEntity notificationSender;
    @SerializedName("createdAt")
    private long notificationCreatedAt;
    @SerializedName("title")
    private String notificationTitle;
    @SerializedName("body")
    private String notificationBody;

    /**
     * Stores all eight values as given, keeping nested objects by reference.
     */
    public NotificationEntity(String id, String key, BonusRequest bonusRequest, ShortCoffeeHouse coffeeHouse,
                              SenderEntity sender, long createdAt, String title, String body) {
        this.notificationId = id;
        this.notificationKey = key;
        this.notificationBonusRequest = bonusRequest;
        this.notificationCoffeeHouse = coffeeHouse;
        this.notificationSender = sender;
        this.notificationCreatedAt = createdAt;
        this.notificationTitle = title;
        this.notificationBody = body;
    }

    public String getId() {
        return notificationId;
    }

    public String getKey() {
        return notificationKey;
    }

    public BonusRequest getBonusRequest() {
        return notificationBonusRequest;
    }

    public ShortCoffeeHouse getCoffeeHouse() {
        return notificationCoffeeHouse;
    }

    public long getCreatedAt() {
        return notificationCreatedAt;
    }

    public String getTitle() {
        return notificationTitle;
    }

    public String getBody() {
        return notificationBody;
    }

    public SenderEntity getSender() {
        return notificationSender;
    }

    @Override
    public String toString() {
        return "NotificationEntity{" +
                "id='" + notificationId + '\'' +
                ", key='" + notificationKey + '\'' +
                ", bonusRequest=" + notificationBonusRequest +
                ", coffeeHouse=" + notificationCoffeeHouse +
                ", sender=" + notificationSender +
                ", createdAt=" + notificationCreatedAt +
                ", title='" + notificationTitle + '\'' +
                ", body='" + notificationBody + '\'' +
                '}';
    }
}
