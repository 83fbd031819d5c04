/*
 * Bonus request record that can cross Android component boundaries as a Parcelable. writeToParcel
 * writes the seven fields in a fixed order, and the protected Parcel constructor reads them back
 * in that same order; CREATOR calls that constructor. The nested User travels as its own
 * Parcelable, so it must stay Parcelable too.
 */
package solutions.boost.coffeecoin.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A visitor's bonus request to a coffee shop: type "COIN" with a count, or "FREE" for a free
 * coffee.
 */
public class RequestModel implements Parcelable {

    private String coffeeHouseID;
    private String type;
    private String status;
    /**
     * Number of coins asked for; a "FREE" request carries it as well.
     */
    private int count;
    private long timestamp;
    private User user;
    private String requestID;

    /**
     * Leaves every field null or zero, for callers that fill it through setters.
     */
    public RequestModel() {
    }

    public RequestModel(String coffeeHouseID, String type, String status, int count, long timestamp,
                        User user, String requestID) {
        this.coffeeHouseID = coffeeHouseID;
        this.type = type;
        this.status = status;
        this.count = count;
        this.timestamp = timestamp;
        this.user = user;
        this.requestID = requestID;
    }

    public String getCoffeeHouseID() {
        return coffeeHouseID;
    }

    public void setCoffeeHouseID(String coffeeHouseID) {
        this.coffeeHouseID = coffeeHouseID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    @Override
    public String toString() {
        return "RequestModel{" +
                "coffeeHouseID='" + coffeeHouseID + '\'' +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", count=" + count +
                ", timestamp=" + timestamp +
                ", user=" + user +
                ", requestID='" + requestID + '\'' +
                '}';
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coffeeHouseID);
        dest.writeString(type);
        dest.writeString(status);
        dest.writeInt(count);
        dest.writeLong(timestamp);
        // writeParcelable records the User's class name before its data, so a null user is written
        // too and reads back as null.
        dest.writeParcelable(user, flags);
        dest.writeString(requestID);
    }

    protected RequestModel(Parcel in) {
        coffeeHouseID = in.readString();
        type = in.readString();
        status = in.readString();
        count = in.readInt();
        timestamp = in.readLong();
        // User's class loader lets readParcelable find the User class when it rebuilds the nested
        // object.
        user = in.readParcelable(User.class.getClassLoader());
        requestID = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild RequestModel objects from a
     * Parcel.
     */
    public static final Creator<RequestModel> CREATOR = new Creator<RequestModel>() {
        @Override
        public RequestModel createFromParcel(Parcel source) {
            return new RequestModel(source);
        }

        @Override
        public RequestModel[] newArray(int size) {
            return new RequestModel[size];
        }
    };
}
