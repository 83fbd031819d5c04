/*
 * Unwraps a reply whose user object Gson maps onto a UserEntity; the field is null when the key is
 * missing.
 */
package solutions.boost.coffeecoin.data.api.response;

import com.google.gson.annotations.SerializedName;

import solutions.boost.coffeecoin.data.entity.UserEntity;

public class UserResponse {
    @SerializedName("user")
    private UserEntity user;

    public UserEntity getUser() {
        return user;
    }

}
