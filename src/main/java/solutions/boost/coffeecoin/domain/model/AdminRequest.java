/*
 * Carries one admin request between screens as a Parcelable. writeToParcel writes the five fields
 * in a fixed order, and the Parcel constructor reads them back in that same order, so the two must
 * change together. The shop travels inside it as a nested Parcelable.
 */
package solutions.boost.coffeecoin.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request to administer a coffee shop, or the notice of being discharged from one. The status
 * is the server's string, e.g. "ACCEPTED".
 */
public class AdminRequest implements Parcelable {

    private String id;
    private String status;
    private long createdAt;
    private long updatedAt;
    private CoffeeShop coffeeShop;

    /**
     * Leaves every field null or zero until the setters fill it in.
     */
    public AdminRequest() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public CoffeeShop getCoffeeShop() {
        return coffeeShop;
    }

    public void setCoffeeShop(CoffeeShop coffeeShop) {
        this.coffeeShop = coffeeShop;
    }

    @Override
    public String toString() {
        return "AdminRequest{" +
                "id='" + id + '\'' +
                ", status='" + status + '\'' +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", coffeeShop=" + coffeeShop +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero: nothing in this object is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(status);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        // writeParcelable also records the shop's class name and accepts null, so an absent shop
        // reads back as null.
        dest.writeParcelable(coffeeShop, flags);
    }

    protected AdminRequest(Parcel in) {
        id = in.readString();
        status = in.readString();
        createdAt = in.readLong();
        updatedAt = in.readLong();
        // CoffeeShop's class loader is needed to resolve the class name that writeParcelable
        // recorded and to find its CREATOR.
        coffeeShop = in.readParcelable(CoffeeShop.class.getClassLoader());
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must stay public and
     * static.
     */
    public static final Creator<AdminRequest> CREATOR = new Creator<AdminRequest>() {
        @Override
        public AdminRequest createFromParcel(Parcel source) {
            return new AdminRequest(source);
        }

        @Override
        public AdminRequest[] newArray(int size) {
            return new AdminRequest[size];
        }
    };
}
