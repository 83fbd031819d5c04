/*
 * Represents a user as Gson reads them from JSON: identity and referral id, coin balance, the
 * coffee houses where the user is an admin, the coin threshold for an exchange and a count of
 * admin requests. hasExtraCoffee is the one derived value, and it compares the balance with the
 * threshold. Fields bind to keys through @SerializedName, and toString prints all eight.
 */
package solutions.boost.coffeecoin.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserEntity {
    @SerializedName("_id")
    private String userUuid;
    @SerializedName("name")
    private String userFullName;
    @SerializedName("avatarUrl")
    private String userAvatarUrl;
    /**
     * The JSON key is spelled "referalID", and that exact string must stay for Gson to fill this
     * field.
     */
    @SerializedName("referalID")
    private String userReferralId;
    @SerializedName("coins")
    private int userCoins;
    /**
     * Gson fills this list from the JSON array of strings. It is null if the key is absent, so
     * callers must check it before iterating.
     */
    @SerializedName("adminInCoffeeHouses")
    private ArrayList<String> userAdminInCoffeeHouses;

    /**
     * Read from the "coffeeHouseCoins" key; hasExtraCoffee compares coins against this threshold.
     */
    @SerializedName("coffeeHouseCoins")
    private int userCoinsToExchange;
    @SerializedName("adminRequestsCount")
    private int userAdminRequestsCount;

    public UserEntity() {}

    public UserEntity(String uuid, String fullName, String avatarUrl, String referralId, int coins, ArrayList<String> adminInCoffeeHouses, int coinsToExchange, int adminRequestsCount) {
        userUuid = uuid;
        userFullName = fullName;
        userAvatarUrl = avatarUrl;
        userReferralId = referralId;
        userCoins = coins;
        userAdminInCoffeeHouses = adminInCoffeeHouses;
        userCoinsToExchange = coinsToExchange;
        userAdminRequestsCount = adminRequestsCount;
    }

    public String getUuid() {
        return userUuid;
    }

    public void setUuid(String uuid) {
        userUuid = uuid;
    }

    public String getFullName() {
        return userFullName;
    }

    public void setFullName(String fullName) {
        userFullName = fullName;
    }

    public String getAvatarUrl() {
        return userAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        userAvatarUrl = avatarUrl;
    }

    public String getReferralId() {
        return userReferralId;
    }

    public void setReferralId(String referralId) {
        userReferralId = referralId;
    }

    public int getCoins() {
        return userCoins;
    }

    public void setCoins(int coins) {
        userCoins = coins;
    }

    public ArrayList<String> getAdminInCoffeeHouses() {
        return userAdminInCoffeeHouses;
    }

    public void setAdminInCoffeeHouses(ArrayList<String> adminInCoffeeHouses) {
        userAdminInCoffeeHouses = adminInCoffeeHouses;
    }

    public int getCoinsToExchange() {
        return userCoinsToExchange;
    }

    public void setCoinsToExchange(int coinsToExchange) {
        userCoinsToExchange = coinsToExchange;
    }

    /**
     * Returns true when the balance reaches the threshold: coins 10 with coinsToExchange 10 gives
     * true, and coins 9 with coinsToExchange 10 gives false. If neither key came in the JSON, both
     * values are 0 and the result is true.
     */
    public boolean hasExtraCoffee() {
        return userCoins >= userCoinsToExchange;
    }

    public int getAdminRequestsCount() {
        return userAdminRequestsCount;
    }

    public void setAdminRequestsCount(int adminRequestsCount) {
        userAdminRequestsCount = adminRequestsCount;
    }

    @Override
    public String toString() {
        return "UserEntity{" +
                "uuid='" + userUuid + '\'' +
                ", fullName='" + userFullName + '\'' +
                ", avatarUrl='" + userAvatarUrl + '\'' +
                ", referralId='" + userReferralId + '\'' +
                ", coins=" + userCoins +
                ", adminInCoffeeHouses=" + userAdminInCoffeeHouses +
                ", coinsToExchange=" + userCoinsToExchange +
                ", adminRequestsCount=" + userAdminRequestsCount +
                '}';
    }
}
