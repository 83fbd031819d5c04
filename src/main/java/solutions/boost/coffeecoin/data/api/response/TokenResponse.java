/*
 * Reads the reply to a token submission: a success flag, which is false when absent, and a message
 * string.
 */
package solutions.boost.coffeecoin.data.api.response;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
