/*
 * Immutable once built: the four fields are set only by the constructors and read only through
 * getters. writeToParcel and the Parcel constructor handle the fields in the same order (string,
 * int, string, string). They must stay matched, since a Parcel carries no field names.
 */
package solutions.boost.coffeecoin.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The part of a bonus push that the bonus broadcast carries to the open screen: the push key, the
 * coin count, the request type and the shop that sent it.
 */
public class PushTransferModel implements Parcelable {

    private String pushType;
    private int bonusCount;
    private String bonusType;
    private String senderShopId;

    public PushTransferModel(String pushType, int bonusCount, String bonusType, String senderShopId) {
        this.pushType = pushType;
        this.bonusCount = bonusCount;
        this.bonusType = bonusType;
        this.senderShopId = senderShopId;
    }

    public String getPushType() {
        return pushType;
    }

    public int getBonusCount() {
        return bonusCount;
    }

    public String getBonusType() {
        return bonusType;
    }

    public String getSenderShopId() {
        return senderShopId;
    }

    @Override
    public String toString() {
        return "PushTransferModel{" +
                "pushType='" + pushType + '\'' +
                ", bonusCount=" + bonusCount +
                ", bonusType='" + bonusType + '\'' +
                ", senderShopId='" + senderShopId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero: nothing in this object is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pushType);
        dest.writeInt(bonusCount);
        dest.writeString(bonusType);
        dest.writeString(senderShopId);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; if one side were reordered, the bonus type
     * could land in pushType, for example, without any error.
     */
    protected PushTransferModel(Parcel in) {
        pushType = in.readString();
        bonusCount = in.readInt();
        bonusType = in.readString();
        senderShopId = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparcelling.
     */
    public static final Creator<PushTransferModel> CREATOR = new Creator<PushTransferModel>() {
        @Override
        public PushTransferModel createFromParcel(Parcel source) {
            return new PushTransferModel(source);
        }

        @Override
        public PushTransferModel[] newArray(int size) {
            return new PushTransferModel[size];
        }
    };
}
