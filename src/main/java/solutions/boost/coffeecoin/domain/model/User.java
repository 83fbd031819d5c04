/*
 * User record filled from JSON by Gson through the SerializedName keys, built for a fresh Firebase
 * sign-in by Builder, and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must list the eight fields in the same order. equals and hashCode both cover
 * all eight fields. hasExtraCoffee compares the coin balance against the price field.
 */
package solutions.boost.coffeecoin.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The signed-in user or another person shown in the app. Gson reads it straight from the server's
 * user object (the referral check answer) and the saved copy in preferences, so the JSON keys
 * match UserEntity's.
 */
public class User implements Parcelable {

    /**
     * The JSON key "_id" maps to uuid.
     */
    @SerializedName("_id")
    private String uuid;
    @SerializedName("name")
    private String fullName;
    @SerializedName("avatarUrl")
    private String avatarUrl;
    /**
     * The JSON key is spelled "referalID"; the Java name differs, and changing the annotation
     * breaks parsing of saved and server data.
     */
    @SerializedName("referalID")
    private String referralId;
    @SerializedName("coins")
    private int coins;
    @SerializedName("adminInCoffeeHouses")
    private ArrayList<String> adminInCoffeeHouses;
    /**
     * Filled from "coffeeHouseCoins" and used by hasExtraCoffee as the coin price of a free
     * coffee.
     */
    @SerializedName("coffeeHouseCoins")
    private int coinsToExchange;
    @SerializedName("adminRequestsCount")
    private int adminRequestsCount;

    /**
     * No-arg constructor that Gson and Builder use; numbers start at 0 and references at null.
     */
    public User() {
    }

    /**
     * Leaves referralId, coins, the admin list and adminRequestsCount at their defaults.
     */
    public User(String uuid, String fullName, String avatarUrl, int coinsToExchange) {
        this.uuid = uuid;
        this.fullName = fullName;
        this.avatarUrl = avatarUrl;
        this.coinsToExchange = coinsToExchange;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getReferralId() {
        return referralId;
    }

    public void setReferralId(String referralId) {
        this.referralId = referralId;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public ArrayList<String> getAdminInCoffeeHouses() {
        return adminInCoffeeHouses;
    }

    public void setAdminInCoffeeHouses(ArrayList<String> adminInCoffeeHouses) {
        this.adminInCoffeeHouses = adminInCoffeeHouses;
    }

    public int getCoinsToExchange() {
        return coinsToExchange;
    }

    public void setCoinsToExchange(int coinsToExchange) {
        this.coinsToExchange = coinsToExchange;
    }

    public int getAdminRequestsCount() {
        return adminRequestsCount;
    }

    public void setAdminRequestsCount(int adminRequestsCount) {
        this.adminRequestsCount = adminRequestsCount;
    }

    /**
     * True when the coins reach the price of a free coffee (as UserEntity.hasExtraCoffee).
     */
    public boolean hasExtraCoffee() {
        // Example: coins 10 and coinsToExchange 10 gives true, while 9 and 10 gives false. When
        // coinsToExchange is still 0, any coins of 0 or more give true.
        return coins >= coinsToExchange;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;
        // ArrayList equality compares the admin lists element by element in order, so the same ids
        // in a different order make the users unequal.
        return coins == user.coins
                && coinsToExchange == user.coinsToExchange
                && adminRequestsCount == user.adminRequestsCount
                && Objects.equals(uuid, user.uuid)
                && Objects.equals(fullName, user.fullName)
                && Objects.equals(avatarUrl, user.avatarUrl)
                && Objects.equals(referralId, user.referralId)
                && Objects.equals(adminInCoffeeHouses, user.adminInCoffeeHouses);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid, fullName, avatarUrl, referralId, coins, adminInCoffeeHouses,
                coinsToExchange, adminRequestsCount);
    }

    @Override
    public String toString() {
        return "User{" +
                "uuid='" + uuid + '\'' +
                ", fullName='" + fullName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", referralId='" + referralId + '\'' +
                ", coins=" + coins +
                ", adminInCoffeeHouses=" + adminInCoffeeHouses +
                ", coinsToExchange=" + coinsToExchange +
                ", adminRequestsCount=" + adminRequestsCount +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(fullName);
        dest.writeString(avatarUrl);
        dest.writeString(referralId);
        dest.writeInt(coins);
        // writeStringList writes a null list with a marker that createStringArrayList turns back
        // into null.
        dest.writeStringList(adminInCoffeeHouses);
        dest.writeInt(coinsToExchange);
        dest.writeInt(adminRequestsCount);
    }

    protected User(Parcel in) {
        uuid = in.readString();
        fullName = in.readString();
        avatarUrl = in.readString();
        referralId = in.readString();
        coins = in.readInt();
        // Returns a fresh ArrayList, or null when a null list was written.
        adminInCoffeeHouses = in.createStringArrayList();
        coinsToExchange = in.readInt();
        adminRequestsCount = in.readInt();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Builds the profile of a user who signed in with Firebase, before the server knows them.
     */
    public static class Builder {
        private String uid;
        private String fullName;
        private String avatarUrl;

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setFullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        public Builder setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        /**
         * Only uuid, fullName and avatarUrl are set; coins, price and the admin fields stay at 0
         * or null until the server's user replaces them.
         */
        public User build() {
            User user = new User();
            user.setUuid(uid);
            user.setFullName(fullName);
            user.setAvatarUrl(avatarUrl);
            return user;
        }
    }
}
