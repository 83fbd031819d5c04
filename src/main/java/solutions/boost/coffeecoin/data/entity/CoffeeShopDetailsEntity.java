/*
 * Carries the full detail of one coffee shop as Gson maps it from JSON, from name, address and
 * images to the coin counts and social links. Fields bind to JSON keys through @SerializedName, so
 * renaming a Java field is harmless but changing a key string stops that field from being filled.
 * The class defines no toString, so logging an instance shows only the default class name and
 * hash.
 */
package solutions.boost.coffeecoin.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import solutions.boost.coffeecoin.domain.model.SocialsWrapper;

public class CoffeeShopDetailsEntity {
    @SerializedName("_id")
    private String coffeeShopDetailsKey;
    @SerializedName("avatarUrl")
    private String coffeeShopDetailsAvatarUrl;
    @SerializedName("description")
    private String coffeeShopDetailsDescription;
    @SerializedName("coins")
    private int coffeeShopDetailsCoins;
    @SerializedName("address")
    private String coffeeShopDetailsLocationString;
    @SerializedName("name")
    private String coffeeShopDetailsName;
    /**
     * The "socials" object is read into the domain-layer SocialsWrapper type, so Gson maps its
     * keys by that class's fields and annotations, not by SocialsWrapperEntity.
     */
    @SerializedName("socials")
    private SocialsWrapper coffeeShopDetailsSocials;
    /**
     * Gson fills this with the JSON array's strings in their order. A missing key leaves it null,
     * not an empty list.
     */
    @SerializedName("bannerUrls")
    private List<String> coffeeShopDetailsBannerUrls;
    @SerializedName("lastVisit")
    private long coffeeShopDetailsLastVisit;
    /**
     * Read from its own key, separately from coins; nothing in this class checks one value against
     * the other.
     */
    @SerializedName("allCoinsCount")
    private int coffeeShopDetailsAllCoinsCount;

    public CoffeeShopDetailsEntity() {}

    /**
     * Stores each argument as given. The banner list is kept by reference, so later changes to the
     * caller's list show through getBannerUrls.
     */
    public CoffeeShopDetailsEntity(String key, String avatarUrl, String description, int coins,
                                   String locationString, String name, SocialsWrapper socials,
                                   List<String> bannerUrls, long lastVisit, int allCoinsCount) {
        coffeeShopDetailsKey = key;
        coffeeShopDetailsAvatarUrl = avatarUrl;
        coffeeShopDetailsDescription = description;
        coffeeShopDetailsCoins = coins;
        coffeeShopDetailsLocationString = locationString;
        coffeeShopDetailsName = name;
        coffeeShopDetailsSocials = socials;
        coffeeShopDetailsBannerUrls = bannerUrls;
        coffeeShopDetailsLastVisit = lastVisit;
        coffeeShopDetailsAllCoinsCount = allCoinsCount;
    }

    public String getKey() {
        return coffeeShopDetailsKey;
    }

    public void setKey(String key) {
        coffeeShopDetailsKey = key;
    }

    public String getAvatarUrl() {
        return coffeeShopDetailsAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        coffeeShopDetailsAvatarUrl = avatarUrl;
    }

    public String getDescription() {
        return coffeeShopDetailsDescription;
    }

    public void setDescription(String description) {
        coffeeShopDetailsDescription = description;
    }

    public int getCoins() {
        return coffeeShopDetailsCoins;
    }

    public void setCoins(int coins) {
        coffeeShopDetailsCoins = coins;
    }

    public String getLocationString() {
        return coffeeShopDetailsLocationString;
    }

    public void setLocationString(String locationString) {
        coffeeShopDetailsLocationString = locationString;
    }

    public String getName() {
        return coffeeShopDetailsName;
    }

    public void setName(String name) {
        coffeeShopDetailsName = name;
    }

    public SocialsWrapper getSocials() {
        return coffeeShopDetailsSocials;
    }

    public void setSocials(SocialsWrapper socials) {
        coffeeShopDetailsSocials = socials;
    }

    public List<String> getBannerUrls() {
        return coffeeShopDetailsBannerUrls;
    }

    public void setBannerUrls(List<String> bannerUrls) {
        coffeeShopDetailsBannerUrls = bannerUrls;
    }

    public long getLastVisit() {
        return coffeeShopDetailsLastVisit;
    }

    public void setLastVisit(long lastVisit) {
        coffeeShopDetailsLastVisit = lastVisit;
    }

    public int getAllCoinsCount() {
        return coffeeShopDetailsAllCoinsCount;
    }

    public void setAllCoinsCount(int allCoinsCount) {
        coffeeShopDetailsAllCoinsCount = allCoinsCount;
    }
}
