/*
 * Holds one shop's details as plain fields with getters and setters and no other logic. Unlike
 * CoffeeShop, it is neither Parcelable nor Comparable. equals is Object's identity check, so two
 * separately loaded copies of the same shop are never equal.
 */
package solutions.boost.coffeecoin.domain.model;

import java.util.List;

/**
 * The full details of one shop: info, the coins a free coffee costs there (coins), the coins the
 * user has earned there (allCoinsCount), banners and social links.
 */
public class CoffeeShopDetails {

    private String key;
    private String name;
    private String avatarUrl;
    private String locationString;
    private String description;
    private long lastVisit;
    private int allCoinsCount;
    private int coins;
    /**
     * The getter hands out this list itself, and the setter keeps the caller's list, so changes
     * through either reference show up on this object; the field is null until set.
     */
    private List<String> bannerUrls;
    /**
     * Kept whole; toString prints it through SocialsWrapper's own toString.
     */
    private SocialsWrapper socials;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getLocationString() {
        return locationString;
    }

    public void setLocationString(String locationString) {
        this.locationString = locationString;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getLastVisit() {
        return lastVisit;
    }

    public void setLastVisit(long lastVisit) {
        this.lastVisit = lastVisit;
    }

    public int getAllCoinsCount() {
        return allCoinsCount;
    }

    public void setAllCoinsCount(int allCoinsCount) {
        this.allCoinsCount = allCoinsCount;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public List<String> getBannerUrls() {
        return bannerUrls;
    }

    public void setBannerUrls(List<String> bannerUrls) {
        this.bannerUrls = bannerUrls;
    }

    public SocialsWrapper getSocials() {
        return socials;
    }

    public void setSocials(SocialsWrapper socials) {
        this.socials = socials;
    }

    @Override
    public String toString() {
        // String concatenation prints "null" for any unset field instead of throwing.
        return "CoffeeShopDetails{" +
                "key='" + key + '\'' +
                ", name='" + name + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", locationString='" + locationString + '\'' +
                ", description='" + description + '\'' +
                ", lastVisit=" + lastVisit +
                ", allCoinsCount=" + allCoinsCount +
                ", coins=" + coins +
                ", bannerUrls=" + bannerUrls +
                ", socials=" + socials +
                '}';
    }
}
