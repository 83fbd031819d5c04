// Stands in for the sign-in screens of Google Sign-In and Facebook Login, which only the providers'
// apps and servers can show. Auth.GoogleSignInApi.getSignInIntent and
// LoginManager.logInWithReadPermissions start this screen; whoever plays the user (a run or a test)
// finishes it with a result intent carrying the account in the EXTRA_* extras below (or a failure
// status code), and the provider stand-ins read that result back.
package standin.signin;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

public class SignInActivity extends Activity {

    /** Set by the asking stand-in: "google.com" or "facebook.com". */
    public static final String EXTRA_PROVIDER = "standin.signin.PROVIDER";

    /** The provider's account id; a result without it (and without a status code) is a cancel. */
    public static final String EXTRA_ID = "standin.signin.ID";
    public static final String EXTRA_GIVEN_NAME = "standin.signin.GIVEN_NAME";
    public static final String EXTRA_FAMILY_NAME = "standin.signin.FAMILY_NAME";
    public static final String EXTRA_EMAIL = "standin.signin.EMAIL";
    /** The account's photo URL, as a string. */
    public static final String EXTRA_PHOTO_URL = "standin.signin.PHOTO_URL";
    /** An int: the sign-in failed with this status code (e.g. 7 network error, 10 developer error). */
    public static final String EXTRA_STATUS_CODE = "standin.signin.STATUS_CODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Sign in with " + getIntent().getStringExtra(EXTRA_PROVIDER));
        setContentView(text);
    }

    /**
     * The token the provider hands the app for the account in these result extras (Google's ID
     * token, Facebook's access token); the Firebase Auth stand-in reads the account back from it.
     */
    public static String accountToken(Bundle extras) {
        Uri.Builder token = new Uri.Builder().scheme("standin-signin").authority("account");
        appendIfSet(token, "id", extras.getString(EXTRA_ID));
        appendIfSet(token, "name", displayName(extras));
        appendIfSet(token, "email", extras.getString(EXTRA_EMAIL));
        appendIfSet(token, "photo", extras.getString(EXTRA_PHOTO_URL));
        return token.build().toString();
    }

    private static String displayName(Bundle extras) {
        String given = extras.getString(EXTRA_GIVEN_NAME);
        String family = extras.getString(EXTRA_FAMILY_NAME);
        if (given == null) {
            return family;
        }
        return family == null ? given : given + " " + family;
    }

    private static void appendIfSet(Uri.Builder builder, String key, String value) {
        if (value != null) {
            builder.appendQueryParameter(key, value);
        }
    }
}
