/*
 * Describes a coffee shop in list form as Gson maps it from JSON: id, avatar, address, name, last
 * visit, a coordinate list and a distance. Fields bind to JSON keys through @SerializedName, and
 * toString prints all seven fields for logging.
 */
package solutions.boost.coffeecoin.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CoffeeShopEntity {
    /**
     * The full constructor does not set this field, so it stays 0 unless the JSON carries
     * "distance" or setDistance is called.
     */
    @SerializedName("distance")
    private int coffeeShopDistance;

    @SerializedName("_id")
    private String coffeeShopKey;
    @SerializedName("avatarUrl")
    private String coffeeShopAvatarUrl;
    /**
     * The JSON "location" array is read as doubles in order. Nothing here checks its length, so a
     * caller that indexes into it must handle a short or null list.
     */
    @SerializedName("location")
    private ArrayList<Double> coffeeShopLngLat;
    @SerializedName("address")
    private String coffeeShopLocationString;
    @SerializedName("name")
    private String coffeeShopName;
    /**
     * Read as a JSON number into a long, and 0 when the key is absent.
     */
    @SerializedName("lastVisit")
    private long coffeeShopLastVisit;

    public CoffeeShopEntity() {}

    /**
     * Fills every field except distance, and keeps the coordinate list by reference rather than
     * copying it.
     */
    public CoffeeShopEntity(String key, String avatarUrl, ArrayList<Double> LngLat,
                            String locationString, String name, long lastVisit) {
        coffeeShopKey = key;
        coffeeShopAvatarUrl = avatarUrl;
        coffeeShopLngLat = LngLat;
        coffeeShopLocationString = locationString;
        coffeeShopName = name;
        coffeeShopLastVisit = lastVisit;
    }

    public String getKey() {
        return coffeeShopKey;
    }

    public void setKey(String key) {
        coffeeShopKey = key;
    }

    public String getAvatarUrl() {
        return coffeeShopAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        coffeeShopAvatarUrl = avatarUrl;
    }

    public ArrayList<Double> getLngLat() {
        return coffeeShopLngLat;
    }

    public void setLngLat(ArrayList<Double> lngLat) {
        coffeeShopLngLat = lngLat;
    }

    public String getLocationString() {
        return coffeeShopLocationString;
    }

    public void setLocationString(String locationString) {
        coffeeShopLocationString = locationString;
    }

    public String getName() {
        return coffeeShopName;
    }

    public void setName(String name) {
        coffeeShopName = name;
    }

    public long getLastVisit() {
        return coffeeShopLastVisit;
    }

    public void setLastVisit(long lastVisit) {
        coffeeShopLastVisit = lastVisit;
    }

    public int getDistance() {
        return coffeeShopDistance;
    }

    public void setDistance(int distance) {
        coffeeShopDistance = distance;
    }

    @Override
    public String toString() {
        return "CoffeeShopEntity{"
            + "key='" + coffeeShopKey + '\'' +
            ", avatarUrl='" + coffeeShopAvatarUrl + '\'' +
            ", LngLat=" + coffeeShopLngLat +
            ", locationString='" + coffeeShopLocationString + '\'' +
            ", name='" + coffeeShopName + '\'' +
            ", lastVisit=" + coffeeShopLastVisit +
            ", distance=" + coffeeShopDistance +
            '}';
    }

}
