/*
 * Holds the profile fields to change, a name and an avatar URL. Gson serializes them under keys
 * that match the field names.
 */
package solutions.boost.coffeecoin.data.api.request;

import com.google.gson.annotations.SerializedName;

public class UpdateUserRequest {
    @SerializedName("name")
    private String name;
    @SerializedName("avatarUrl")
    private String avatarUrl;

    /**
     * Passing null for either value leaves that key out of the JSON under Gson's default null
     * handling.
     */
    public UpdateUserRequest(String name, String avatarUrl) {
        this.name = name;
        this.avatarUrl = avatarUrl;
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
}
