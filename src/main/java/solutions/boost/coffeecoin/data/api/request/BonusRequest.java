/*
 * Holds the JSON body for a bonus request. Gson writes shopId, bonusType and bonusCount under the
 * keys coffeeHouseID, type and count.
 */
package solutions.boost.coffeecoin.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BonusRequest {
    @Expose
    @SerializedName("coffeeHouseID")
    private String shopId;
    @Expose
    @SerializedName("type")
    private String bonusType;
    @Expose
    @SerializedName("count")
    private int bonusCount;

    public BonusRequest(String shopId, String bonusType, int bonusCount) {
        this.shopId = shopId;
        this.bonusType = bonusType;
        this.bonusCount = bonusCount;
    }

    /**
     * Leaves bonusCount at the int default 0, so the body still carries "count": 0 rather than
     * leaving the key out.
     */
    public BonusRequest(String shopId, String bonusType) {
        this.shopId = shopId;
        this.bonusType = bonusType;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getBonusType() {
        return bonusType;
    }

    public void setBonusType(String bonusType) {
        this.bonusType = bonusType;
    }

    public int getBonusCount() {
        return bonusCount;
    }

    public void setBonusCount(int bonusCount) {
        this.bonusCount = bonusCount;
    }

}
