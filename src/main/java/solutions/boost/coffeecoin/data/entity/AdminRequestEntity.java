/*
 * Holds one admin request as Gson reads it from JSON. Each field is filled from the key named in
 * its @SerializedName, and the linked coffee shop arrives as a nested CoffeeShopEntity rather than
 * a bare id. The no-argument constructor serves Gson, the full constructor serves code that builds
 * a request directly, and toString prints every field, including the nested shop.
 */
package solutions.boost.coffeecoin.data.entity;

import com.google.gson.annotations.SerializedName;

public class AdminRequestEntity {
    @SerializedName("_id")
    private String adminRequestId;
    @SerializedName("updatedAt")
    private long adminRequestUpdatedAt;
    @SerializedName("createdAt")
    private long adminRequestCreatedAt;
    @SerializedName("status")
    private String adminRequestStatus;
    /**
     * The JSON value under "coffeeHouseID" must be an object for Gson to build a CoffeeShopEntity
     * here; a plain string under that key makes parsing fail.
     */
    @SerializedName("coffeeHouseID")
    private CoffeeShopEntity adminRequestCoffeeShop;


    /**
     * Leaves the timestamps at 0 and the references null until Gson or the setters fill them, and
     * a key missing from the JSON keeps these defaults.
     */
    public AdminRequestEntity() {}

    public AdminRequestEntity(String id, long updatedAt, long createdAt, String status, CoffeeShopEntity coffeeShop) {
        adminRequestId = id;
        adminRequestUpdatedAt = updatedAt;
        adminRequestCreatedAt = createdAt;
        adminRequestStatus = status;
        adminRequestCoffeeShop = coffeeShop;
    }

    public String getId() {
        return adminRequestId;
    }

    public void setId(String id) {
        adminRequestId = id;
    }

    public long getUpdatedAt() {
        return adminRequestUpdatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        adminRequestUpdatedAt = updatedAt;
    }

    public long getCreatedAt() {
        return adminRequestCreatedAt;
    }

    public void setCreatedAt(long createdAt) {
        adminRequestCreatedAt = createdAt;
    }

    public String getStatus() {
        return adminRequestStatus;
    }

    public void setStatus(String status) {
        adminRequestStatus = status;
    }

    public CoffeeShopEntity getCoffeeShop() {
        return adminRequestCoffeeShop;
    }

    public void setCoffeeShop(CoffeeShopEntity coffeeShop) {
        adminRequestCoffeeShop = coffeeShop;
    }

    @Override
    public String toString() {
        return "AdminRequestEntity{" +
                "id='" + adminRequestId + '\'' +
                ", updatedAt=" + adminRequestUpdatedAt +
                ", createdAt=" + adminRequestCreatedAt +
                ", status='" + adminRequestStatus + '\'' +
                ", coffeeShop=" + adminRequestCoffeeShop +
                '}';
    }
}
