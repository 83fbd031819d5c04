package solutions.boost.coffeecoin.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

/**
 * A shop's social links. Gson fills it straight from the details' "socials" object; a missing
 * link stays null.
 */
public class SocialsWrapper {
    @SerializedName("facebook")
    private String facebook;
    @SerializedName("instagram")
    private String instagram;
    /**
     * The JSON key is "google", not the field's name. Renaming the field changes nothing, but
     * changing this key leaves the link null.
     */
    @SerializedName("google")
    private String googleplus;
    @SerializedName("twitter")
    private String twitter;
    @SerializedName("pinterest")
    private String pinterest;

    public String getFacebook() {
        return facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getGoogleplus() {
        return googleplus;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getPinterest() {
        return pinterest;
    }

    /**
     * All five links, null ones included, in the order of the details screen's icons: facebook,
     * instagram, google plus, twitter, pinterest.
     */
    public List<String> getOrderedSocialLinks() {
        // Always five entries in this fixed order. Arrays.asList gives a fixed-size view: set
        // works, and add or remove throws UnsupportedOperationException.
        return Arrays.asList(facebook, instagram, googleplus, twitter, pinterest);
    }

    @Override
    public String toString() {
        return "SocialsWrapper{" +
                "facebook='" + facebook + '\'' +
                ", instagram='" + instagram + '\'' +
                ", googleplus='" + googleplus + '\'' +
                ", twitter='" + twitter + '\'' +
                ", pinterest='" + pinterest + '\'' +
                '}';
    }
}
