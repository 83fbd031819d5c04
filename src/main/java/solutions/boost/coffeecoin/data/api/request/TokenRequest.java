/*
 * Bundles a device identifier and a device token into a JSON body. Gson names them deviceUId and
 * deviceToken rather than using the Java field names.
 */
package solutions.boost.coffeecoin.data.api.request;

import com.google.gson.annotations.SerializedName;

public class TokenRequest {
    @SerializedName("deviceUId")
    private String deviceId;
    @SerializedName("deviceToken")
    private String deviceToken;

    /**
     * Both values are stored unchecked; under Gson's default settings a null one is dropped from
     * the JSON.
     */
    public TokenRequest(String deviceId, String deviceToken) {
        this.deviceId = deviceId;
        this.deviceToken = deviceToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
