/*
 * Holds social-network links, one string per network, each bound to its JSON key through
 * @SerializedName; any network missing from the JSON stays null. toString prints all five links
 * under the label SocialsWrapper.
 */
package solutions.boost.coffeecoin.data.entity;

import com.google.gson.annotations.SerializedName;

public class SocialsWrapperEntity {
    @SerializedName("facebook")
    private String socialsFacebook;
    @SerializedName("instagram")
    private String socialsInstagram;
    /**
     * The JSON key "google" is read into this field and exposed through getGoogleplus and
     * setGoogleplus, so the Java name and the key differ.
     */
    @SerializedName("google")
    private String socialsGoogleplus;
    @SerializedName("twitter")
    private String socialsTwitter;
    @SerializedName("pinterest")
    private String socialsPinterest;

    /**
     * Gson uses this no-argument constructor, so all links start as null before parsing.
     */
    public SocialsWrapperEntity() {}

    /**
     * The arguments follow the field order (facebook, instagram, googleplus, twitter, pinterest),
     * and all are stored unchecked.
     */
    public SocialsWrapperEntity(String facebook, String instagram, String googleplus, String twitter,
                                String pinterest) {
        socialsFacebook = facebook;
        socialsInstagram = instagram;
        socialsGoogleplus = googleplus;
        socialsTwitter = twitter;
        socialsPinterest = pinterest;
    }

    public String getFacebook() {
        return socialsFacebook;
    }

    public void setFacebook(String facebook) {
        socialsFacebook = facebook;
    }

    public String getInstagram() {
        return socialsInstagram;
    }

    public void setInstagram(String instagram) {
        socialsInstagram = instagram;
    }

    public String getGoogleplus() {
        return socialsGoogleplus;
    }

    public void setGoogleplus(String googleplus) {
        socialsGoogleplus = googleplus;
    }

    public String getTwitter() {
        return socialsTwitter;
    }

    public void setTwitter(String twitter) {
        socialsTwitter = twitter;
    }

    public String getPinterest() {
        return socialsPinterest;
    }

    public void setPinterest(String pinterest) {
        socialsPinterest = pinterest;
    }

    @Override
    public String toString() {
        return "SocialsWrapper{"
            + "facebook='" + socialsFacebook + '\'' +
            ", instagram='" + socialsInstagram + '\'' +
            ", googleplus='" + socialsGoogleplus + '\'' +
            ", twitter='" + socialsTwitter + '\'' +
            ", pinterest='" + socialsPinterest + '\'' +
            '}';
    }
}
