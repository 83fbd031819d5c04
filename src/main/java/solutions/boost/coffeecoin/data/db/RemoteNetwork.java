/*
 * Models a shop's Wi-Fi network record as eight strings: shop id, SSID, BSSID, key, welcome
 * message, location text, photo URL and shop name. It extends DBFlow's BaseModel and implements
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must keep the same field order. Identity for equals and hashCode rests on the shop
 * id and BSSID alone.
 */
package solutions.boost.coffeecoin.data.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class RemoteNetwork extends BaseModel implements Parcelable {
    private String coffeeShopUid;
    private String ssid;
    private String bssid;
    private String key;
    private String welcomeMessage;
    private String locationString;
    private String shopPhotoUrl;
    private String shopName;

    /**
     * Leaves every field null, for callers that fill the object through setters.
     */
    public RemoteNetwork() {
    }

    public RemoteNetwork(String coffeeShopUid, String SSID, String bssid,
                         String key, String welcomeMessage, String locationString,
                         String shopPhotoUrl, String shopName) {
        this.coffeeShopUid = coffeeShopUid;
        this.ssid = SSID;
        this.bssid = bssid;
        this.key = key;
        this.welcomeMessage = welcomeMessage;
        this.locationString = locationString;
        this.shopPhotoUrl = shopPhotoUrl;
        this.shopName = shopName;
    }


    public String getCoffeeShopUid() {
        return coffeeShopUid;
    }

    public void setCoffeeShopUid(String coffeeShopUid) {
        this.coffeeShopUid = coffeeShopUid;
    }

    public String getSSID() {
        return ssid;
    }

    public void setSSID(String SSID) {
        this.ssid = SSID;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    public String getLocationString() {
        return locationString;
    }

    public void setLocationString(String locationString) {
        this.locationString = locationString;
    }

    public String getShopPhotoUrl() {
        return shopPhotoUrl;
    }

    public void setShopPhotoUrl(String shopPhotoUrl) {
        this.shopPhotoUrl = shopPhotoUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Includes every field, key among them, on one line; a null field prints as the text null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "RemoteNetwork{"
                + "coffeeShopUid='"
                + coffeeShopUid + '\''
                + ", SSID='"
                + ssid + '\''
                + ", bssid='"
                + bssid + '\''
                + ", key='"
                + key + '\''
                + ", welcomeMessage='"
                + welcomeMessage + '\''
                + ", locationString='"
                + locationString + '\''
                + ", shopPhotoUrl='"
                + shopPhotoUrl + '\''
                + ", shopName='"
                + shopName + '\''
                + '}';
    }
    /**
     * Two networks are equal when both shop id and BSSID match, each compared null-safely. SSID,
     * key and the other fields are ignored, so records for the same shop and access point with
     * different names count as one in sets and maps. getClass means a subclass instance never
     * equals a plain RemoteNetwork.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RemoteNetwork that = (RemoteNetwork) o;

        if (coffeeShopUid != null ? !coffeeShopUid.equals(that.coffeeShopUid) : that.coffeeShopUid != null) return false;
        return bssid != null ? bssid.equals(that.bssid) : that.bssid == null;

    }

    /**
     * Uses the same two fields as equals, so equal objects hash alike. For example, shop id "a"
     * (hash 97) with a null bssid gives 31 * 97 + 0 = 3007.
     */
    @Override
    public int hashCode() {
        int result = coffeeShopUid != null ? coffeeShopUid.hashCode() : 0;
        result = 31 * result + (bssid != null ? bssid.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eight strings in a fixed order and ignores flags. Because every value is a
     * string, reordering here without the same change in the Parcel constructor would not fail; it
     * would load values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coffeeShopUid);
        dest.writeString(this.ssid);
        dest.writeString(this.bssid);
        dest.writeString(this.key);
        dest.writeString(this.welcomeMessage);
        dest.writeString(this.locationString);
        dest.writeString(this.shopPhotoUrl);
        dest.writeString(this.shopName);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; writeString and readString carry nulls,
     * so null fields survive the round trip.
     */
    protected RemoteNetwork(Parcel in) {
        this.coffeeShopUid = in.readString();
        this.ssid = in.readString();
        this.bssid = in.readString();
        this.key = in.readString();
        this.welcomeMessage = in.readString();
        this.locationString = in.readString();
        this.shopPhotoUrl = in.readString();
        this.shopName = in.readString();
    }

    /**
     * Android reads this static CREATOR to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<RemoteNetwork> CREATOR = new Creator<RemoteNetwork>() {
        @Override
        public RemoteNetwork createFromParcel(Parcel source) {
            return new RemoteNetwork(source);
        }

        @Override
        public RemoteNetwork[] newArray(int size) {
            return new RemoteNetwork[size];
        }
    };
}
