/*
 * Reads a bonus reply holding a coin count, a success flag and a message; success stays false when
 * the key is absent.
 */
package solutions.boost.coffeecoin.data.api.response;

import com.google.gson.annotations.SerializedName;

public class BonusResponse {
    @SerializedName("coins")
    private int coins;
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;

    /**
     * Returns the coins value from the reply; a reply without a coins key yields 0.
     */
    public int getActualUserCoins() {
        return coins;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

}
