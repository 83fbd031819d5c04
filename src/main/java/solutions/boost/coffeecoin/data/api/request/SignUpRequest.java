/*
 * Carries the sign-up body: user id, name, avatar URL and an optional referral id, which Gson
 * writes under _id, name, avatarUrl and referalID. The two constructors differ only in whether the
 * referral id is set.
 */
package solutions.boost.coffeecoin.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpRequest {

    @Expose
    @SerializedName("_id")
    private String userId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("avatarUrl")
    private String avatarUrl;
    @Expose
    @SerializedName("referalID")
    private String referralId;

    public SignUpRequest(String uId, String name, String avatarUrl,
                         String referralId) {
        this.userId = uId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.referralId = referralId;
    }

    /**
     * Leaves referralId null, and under Gson's default settings a null field is left out, so the
     * body then has no referalID key.
     */
    public SignUpRequest(String uId, String name, String avatarUrl) {
        this.userId = uId;
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    /**
     * getuId and setuId work on the userId field that is sent as _id.
     */
    public String getuId() {
        return userId;
    }

    public void setuId(String uId) {
        this.userId = uId;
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

    public String getReferralId() {
        return referralId;
    }

    public void setReferralId(String referralId) {
        this.referralId = referralId;
    }

}
