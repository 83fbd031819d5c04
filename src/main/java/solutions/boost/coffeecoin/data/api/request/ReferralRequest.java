/*
 * Pairs a user id with a referral id for a JSON body. Gson maps userId to _id and referralId to
 * referalID, and that key spelling is what the JSON carries.
 */
package solutions.boost.coffeecoin.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralRequest {
    @Expose
    @SerializedName("_id")
    private String userId;
    @Expose
    @SerializedName("referalID")
    private String referralId;

    public ReferralRequest(String uId, String referralID) {
        userId = uId;
        referralId = referralID;
    }

    public String getuId() {
        return userId;
    }

    public void setuId(String uId) {
        this.userId = uId;
    }

    public String getReferralID() {
        return referralId;
    }

    public void setReferralID(String referralID) {
        referralId = referralID;
    }
}
