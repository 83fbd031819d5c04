/*
 * Gson reads a referral reply into a user, mapped straight onto the domain User type, and a
 * message; missing keys stay null.
 */
package solutions.boost.coffeecoin.data.api.response;

import com.google.gson.annotations.SerializedName;

import solutions.boost.coffeecoin.domain.model.User;

public class ReferralResponse {
    @SerializedName("user")
    private User user;
    @SerializedName("message")
    private String message;

    public User getUser() {
        return user;
    }

    public String getMessage() {
        return message;
    }

}
