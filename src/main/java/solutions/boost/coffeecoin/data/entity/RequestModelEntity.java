/*
 * Holds one request record read from JSON: its id, the coffee house id as a string, a count, a
 * type, a status, the creation time and the requesting user as a nested UserEntity. Type and
 * status are kept as raw strings with no checking, and toString prints every field, including the
 * nested user.
 */
package solutions.boost.coffeecoin.data.entity;

import com.google.gson.annotations.SerializedName;

public class RequestModelEntity {
    @SerializedName("_id")
    private String requestModelId;
    /**
     * Here "coffeeHouseID" is read as a plain string, whereas AdminRequestEntity reads the same
     * key as a nested object. The JSON sent for each class must match the type that class uses.
     */
    @SerializedName("coffeeHouseID")
    private String requestModelCoffeeHouseId;
    @SerializedName("count")
    private int requestModelCount;
    /**
     * The "userID" key must hold a user object for Gson to build a UserEntity; a bare id string
     * under that key makes parsing fail.
     */
    @SerializedName("userID")
    private UserEntity requestModelUser;
    @SerializedName("type")
    private String requestModelType;
    @SerializedName("status")
    private String requestModelStatus;
    /**
     * The JSON "createdAt" value is exposed under a different name, through getTimestamp and
     * setTimestamp.
     */
    @SerializedName("createdAt")
    private long requestModelTimestamp;

    public RequestModelEntity() {}

    public RequestModelEntity(String id, String coffeeHouseID, int count, UserEntity user, String type, String status, long timestamp) {
        requestModelId = id;
        requestModelCoffeeHouseId = coffeeHouseID;
        requestModelCount = count;
        requestModelUser = user;
        requestModelType = type;
        requestModelStatus = status;
        requestModelTimestamp = timestamp;
    }

    public long getTimestamp() {
        return requestModelTimestamp;
    }

    public void setTimestamp(long timestamp) {
        this.requestModelTimestamp = timestamp;
    }

    public String getId() {
        return requestModelId;
    }

    public void setId(String id) {
        this.requestModelId = id;
    }

    public String getCoffeeHouseID() {
        return requestModelCoffeeHouseId;
    }

    public void setCoffeeHouseID(String coffeeHouseID) {
        this.requestModelCoffeeHouseId = coffeeHouseID;
    }

    public int getCount() {
        return requestModelCount;
    }

    public void setCount(int count) {
        this.requestModelCount = count;
    }

    public UserEntity getUser() {
        return requestModelUser;
    }

    public void setUser(UserEntity user) {
        this.requestModelUser = user;
    }

    public String getType() {
        return requestModelType;
    }

    public void setType(String type) {
        this.requestModelType = type;
    }

    public String getStatus() {
        return requestModelStatus;
    }

    public void setStatus(String status) {
        this.requestModelStatus = status;
    }

    @Override
    public String toString() {
        return "RequestModelEntity{" +
                "id='" + requestModelId + '\'' +
                ", coffeeHouseID='" + requestModelCoffeeHouseId + '\'' +
                ", count=" + requestModelCount +
                ", user=" + requestModelUser +
                ", type='" + requestModelType + '\'' +
                ", status='" + requestModelStatus + '\'' +
                ", timestamp=" + requestModelTimestamp +
                '}';
    }
}
