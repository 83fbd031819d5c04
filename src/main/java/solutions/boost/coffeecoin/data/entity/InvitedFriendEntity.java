/*
 * Holds one invited friend as Gson reads it: id, name, avatar, coin count and the coins needed for
 * an exchange. Every field carries @Expose, so the class still maps fully when Gson is built to
 * include only exposed fields.
 */
package solutions.boost.coffeecoin.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvitedFriendEntity {

    @Expose
    @SerializedName("_id")
    private String invitedFriendId;
    @Expose
    @SerializedName("name")
    private String invitedFriendName;
    @Expose
    @SerializedName("avatarUrl")
    private String invitedFriendAvatarUrl;
    @Expose
    @SerializedName("coins")
    private int invitedFriendCoins;
    /**
     * The JSON key "coffeeHouseCoins" lands here and is read back through getCoinsToExchange. A
     * missing key gives 0.
     */
    @Expose
    @SerializedName("coffeeHouseCoins")
    private int invitedFriendCoinsToExchange;

    public InvitedFriendEntity() {}

    /**
     * Assigns all five fields directly with no checks, so null strings and negative counts are
     * kept as passed.
     */
    public InvitedFriendEntity(String id, String name, String avatarUrl, int coins, int coinsToExchange) {
        invitedFriendId = id;
        invitedFriendName = name;
        invitedFriendAvatarUrl = avatarUrl;
        invitedFriendCoins = coins;
        invitedFriendCoinsToExchange = coinsToExchange;
    }

    public String getId() {
        return invitedFriendId;
    }

    public void setId(String id) {
        invitedFriendId = id;
    }

    public String getName() {
        return invitedFriendName;
    }

    public void setName(String name) {
        invitedFriendName = name;
    }

    public String getAvatarUrl() {
        return invitedFriendAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        invitedFriendAvatarUrl = avatarUrl;
    }

    public int getCoins() {
        return invitedFriendCoins;
    }

    public void setCoins(int coins) {
        invitedFriendCoins = coins;
    }

    public int getCoinsToExchange() {
        return invitedFriendCoinsToExchange;
    }

    public void setCoinsToExchange(int coinsToExchange) {
        invitedFriendCoinsToExchange = coinsToExchange;
    }

    /**
     * Prints the id, name, avatar and coins; the exchange count is not part of the output.
     */
    @Override
    public String toString() {
        return "InvitedFriendEntity{"
            + "id='" + invitedFriendId + '\'' +
            ", name='" + invitedFriendName + '\'' +
            ", avatarUrl='" + invitedFriendAvatarUrl + '\'' +
            ", coins=" + invitedFriendCoins +
            '}';
    }
}
