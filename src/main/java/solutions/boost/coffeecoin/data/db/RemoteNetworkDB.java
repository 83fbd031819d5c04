/*
 * Holds the persisted form of a shop's Wi-Fi network as seven strings, the same as RemoteNetwork
 * minus the location text. RemoteNetworkDB_Table reads and writes these through the getters and
 * setters, keyed on coffeeShopUid. The class is also Parcelable so it can travel between Android
 * components.
 */
package solutions.boost.coffeecoin.data.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class RemoteNetworkDB extends BaseModel implements Parcelable {
    private String coffeeShopUid;
    private String ssid;
    private String bssid;
    private String key;
    private String welcomeMessage;
    private String shopPhotoUrl;
    private String shopName;

    /**
     * RemoteNetworkDB_Table.newInstance creates instances through this constructor and then fills
     * them with setters from a cursor.
     */
    public RemoteNetworkDB() {
    }

    public RemoteNetworkDB(String coffeeShopUid, String SSID, String bssid,
                           String key, String welcomeMessage, String shopPhotoUrl,
                           String shopName) {
        this.coffeeShopUid = coffeeShopUid;
        this.ssid = SSID;
        this.bssid = bssid;
        this.key = key;
        this.welcomeMessage = welcomeMessage;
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
     * Prints every field on one line; a null value appears as the text null.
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
                + ", shopPhotoUrl='"
                + shopPhotoUrl + '\''
                + ", shopName='"
                + shopName + '\''
                + '}';
    }
    /**
     * Equality needs both coffeeShopUid and bssid to match, compared null-safely, while the table
     * key is coffeeShopUid alone. Two objects that are unequal here can therefore map to the same
     * database row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RemoteNetworkDB that = (RemoteNetworkDB) o;

        if (coffeeShopUid != null ? !coffeeShopUid.equals(that.coffeeShopUid) : that.coffeeShopUid != null) return false;
        return bssid != null ? bssid.equals(that.bssid) : that.bssid == null;

    }

    /**
     * Hashes only the two fields that equals compares. Both null gives 0, and a null coffeeShopUid
     * with bssid "a" gives 31 * 0 + 97 = 97.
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
     * Writes seven strings in a fixed order that the Parcel constructor must read in the same
     * order; because all are strings, a mismatch would shift values into the wrong fields rather
     * than fail. RemoteNetwork writes one extra string, so a parcel from one class cannot be read
     * as the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coffeeShopUid);
        dest.writeString(this.ssid);
        dest.writeString(this.bssid);
        dest.writeString(this.key);
        dest.writeString(this.welcomeMessage);
        dest.writeString(this.shopPhotoUrl);
        dest.writeString(this.shopName);
    }

    protected RemoteNetworkDB(Parcel in) {
        this.coffeeShopUid = in.readString();
        this.ssid = in.readString();
        this.bssid = in.readString();
        this.key = in.readString();
        this.welcomeMessage = in.readString();
        this.shopPhotoUrl = in.readString();
        this.shopName = in.readString();
    }

    /**
     * Android reads this static CREATOR to rebuild instances. createFromParcel calls the Parcel
     * constructor, and newArray returns a size-length array of nulls.
     */
    public static final Creator<RemoteNetworkDB> CREATOR = new Creator<RemoteNetworkDB>() {
        @Override
        public RemoteNetworkDB createFromParcel(Parcel source) {
            return new RemoteNetworkDB(source);
        }

        @Override
        public RemoteNetworkDB[] newArray(int size) {
            return new RemoteNetworkDB[size];
        }
    };
}
