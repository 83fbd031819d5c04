/*
 * Carries a shop through lists and between screens. compareTo orders shops by distance alone. The
 * Parcelable methods write and read the seven fields in one fixed order that both sides must keep.
 */
package solutions.boost.coffeecoin.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;

/**
 * A shop in list form. Shops sort by distance, nearest first; lngLat holds longitude at index 0
 * and latitude at index 1.
 */
public class CoffeeShop implements Parcelable, Comparable<CoffeeShop> {

    private String key;
    private String avatarUrl;
    private String name;
    private String locationString;
    private int distance;
    private long lastVisit;
    private ArrayList<Double> lngLat;

    public CoffeeShop() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocationString() {
        return locationString;
    }

    public void setLocationString(String locationString) {
        this.locationString = locationString;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public long getLastVisit() {
        return lastVisit;
    }

    public void setLastVisit(long lastVisit) {
        this.lastVisit = lastVisit;
    }

    public ArrayList<Double> getLngLat() {
        return lngLat;
    }

    public void setLngLat(ArrayList<Double> lngLat) {
        this.lngLat = lngLat;
    }

    @Override
    public int compareTo(@NonNull CoffeeShop other) {
        // Integer.compare avoids the overflow that subtracting the distances could cause; for
        // example, distances 300 and 120 put the 120 shop first. Shops at equal distance compare
        // as 0, and Collections.sort, being stable, keeps them in their existing order.
        return Integer.compare(distance, other.distance);
    }

    @Override
    public String toString() {
        return "CoffeeShop{" +
                "key='" + key + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", name='" + name + '\'' +
                ", locationString='" + locationString + '\'' +
                ", distance=" + distance +
                ", lastVisit=" + lastVisit +
                ", lngLat=" + lngLat +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(avatarUrl);
        dest.writeString(name);
        dest.writeString(locationString);
        dest.writeInt(distance);
        dest.writeLong(lastVisit);
        // writeList stores the list's length and then each Double; a null list is written as
        // length -1.
        dest.writeList(lngLat);
    }

    /**
     * readArrayList returns a raw ArrayList, so assigning it to ArrayList<Double> is an unchecked
     * conversion.
     */
    @SuppressWarnings("unchecked")
    protected CoffeeShop(Parcel in) {
        key = in.readString();
        avatarUrl = in.readString();
        name = in.readString();
        locationString = in.readString();
        distance = in.readInt();
        lastVisit = in.readLong();
        // readArrayList returns null for the -1 length, so a shop without coordinates survives the
        // round trip; Double's class loader is enough because the elements are boxed doubles.
        lngLat = in.readArrayList(Double.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name when unparcelling.
     */
    public static final Creator<CoffeeShop> CREATOR = new Creator<CoffeeShop>() {
        @Override
        public CoffeeShop createFromParcel(Parcel source) {
            return new CoffeeShop(source);
        }

        @Override
        public CoffeeShop[] newArray(int size) {
            return new CoffeeShop[size];
        }
    };
}
