/*
 * Gson fills this from an authentication reply: the user object becomes a UserEntity, alongside a
 * token string and a message. Any key absent from the reply leaves its field null.
 */
package solutions.boost.coffeecoin.data.api.response;

import com.google.gson.annotations.SerializedName;

import solutions.boost.coffeecoin.data.entity.UserEntity;

public class AuthResponse {
    @SerializedName("user")
    private UserEntity user;

    @SerializedName("token")
    private String token;

    @SerializedName("message")
    private String message;

    public UserEntity getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }

}
