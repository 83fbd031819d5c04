/*
 * Holds a notification sender's id, name and avatar as Gson reads them. With no explicit
 * constructor, Gson uses the implicit no-argument one and fills the fields through
 * @SerializedName.
 */
package solutions.boost.coffeecoin.data.entity;

import com.google.gson.annotations.SerializedName;

public class SenderEntity {
    /**
     * Each field stays null when the JSON omits its key.
     */
    @SerializedName("_id")
    private String senderId;
    @SerializedName("name")
    private String senderName;
    @SerializedName("avatarUrl")
    private String senderAvatarUrl;

    public String getId() {
        return senderId;
    }

    public void setId(String id) {
        senderId = id;
    }

    public String getName() {
        return senderName;
    }

    public void setName(String name) {
        senderName = name;
    }

    public String getAvatarUrl() {
        return senderAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        senderAvatarUrl = avatarUrl;
    }

    @Override
    public String toString() {
        return "ShortCoffeeHouse{"
            + "id='" + senderId + '\'' +
            ", name='" + senderName + '\'' +
            ", avatarUrl='" + senderAvatarUrl + '\'' +
            '}';
    }
}
