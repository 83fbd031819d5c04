/*
 * Wraps a single user id so that Gson serializes it as a JSON object whose one key is _id; getuId
 * and setuId read and write that field.
 */
package solutions.boost.coffeecoin.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @Expose
    @SerializedName("_id")
    private String userId;

    public LoginRequest(String uId) {
        userId = uId;
    }

    public String getuId() {
        return userId;
    }

    public void setuId(String uId) {
        this.userId = uId;
    }
}
