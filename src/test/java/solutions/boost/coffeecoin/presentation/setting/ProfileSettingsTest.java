/*
 * Robolectric tests of the profile tab of SettingsActivity, against the local backend. The tests
 * cover saving a trimmed name together with a cropped avatar, refusing a blank name, and checking
 * a referral id before saving. Robolectric only records the activities the app starts, so the
 * avatar flow builds DexterActivity and CropImageActivity by hand and passes their results back
 * with receiveResult. Saved values are read back through the user repository.
 */
package solutions.boost.coffeecoin.presentation.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.karumi.dexter.DexterActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import solutions.boost.coffeecoin.BackendTestSupport;
import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.presentation.profile.view.ProfileFragment;
import solutions.boost.coffeecoin.presentation.setting.view.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile screen of the settings, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest extends BackendTestSupport {

    @Test
    public void savesTrimmedNameAndCroppedAvatar() throws Exception {
        signUp("profile-anna", "Anna", null);
        SettingsActivity activity = openSettings(SettingsActivity.TAG_EDIT_PROFILE);
        waitUntil("the profile shows the user",
                () -> "Anna".equals(text(activity, R.id.edt_username)));
        // After a plain sign-up the edit tab hides the referral field. The last test opens the
        // fragment in the mode that shows it.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.edt_referral_id).getVisibility());

        // Tapping the avatar asks for the storage permission, then crops a picked picture.
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permission in advance lets the permission check succeed when DexterActivity
        // runs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(activity, R.id.iv_avatar);
        // Dexter starts its activity from the application, so the intent is taken from the
        // application's shadow rather than the activity's.
        Intent permissionIntent = shadowOf(app).getNextStartedActivity();
        // setup runs DexterActivity's lifecycle so it reports the granted permission. idle then
        // runs the posted callbacks that end in starting the cropper.
        Robolectric.buildActivity(DexterActivity.class, permissionIntent).setup();
        idle();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());

        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The cropper first starts a picture picker, and that request is answered with the file
        // from picture().
        Intent pick = shadowOf(cropper).getNextStartedActivityForResult().intent;
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // The cropper's own result code and intent are relayed, as if it had finished and returned
        // to the settings screen.
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(),
                shadowOf(cropper).getResultIntent());

        ((EditText) activity.findViewById(R.id.edt_username)).setText("  Anna B  ");
        click(activity, R.id.bt_edit_profile_save);
        // The settings screen finishes only after a successful save, so this waits for the server
        // round trip.
        waitUntil("the saved profile closes the settings", activity::isFinishing);

        User saved = data().getUserDataRepository().getRemoteUser().blockingGet();
        assertEquals("Anna B", saved.getFullName());
        // Only the prefix is fixed, the user's folder and then img. The rest of the URL varies, so
        // it is not compared.
        assertTrue(saved.getAvatarUrl(), saved.getAvatarUrl().startsWith(
                "https://s3-eu-west-1.amazonaws.com/example-avatar-bucket/profile-anna/img"));
    }

    @Test
    public void emptyNameIsRefused() {
        signUp("profile-blank", "Bob", null);
        SettingsActivity activity = openSettings(SettingsActivity.TAG_EDIT_PROFILE);
        waitUntil("the profile shows the user",
                () -> "Bob".equals(text(activity, R.id.edt_username)));

        ((EditText) activity.findViewById(R.id.edt_username)).setText("   ");
        click(activity, R.id.bt_edit_profile_save);

        // Checked without waiting, so the refusal has to happen synchronously in the click
        // handler, before any server call.
        assertEquals(activity.getString(R.string.user_name_length_warn), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The server still has the old name, so nothing was sent.
        assertEquals("Bob", data().getUserDataRepository().getRemoteUser().blockingGet().getFullName());
    }

    @Test
    public void wrongReferralIdKeepsTheFormAndRightOneLinksTheInviter() {
        User inviter = signUp("profile-inviter", "Ivy", null);
        User user = signUp("profile-newcomer", "Nick", null);
        // Right after sign-in the profile is shown with the referral fields.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        // commitNow makes the fragment's views exist before the lookups that follow.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_container, ProfileFragment.newInstance(user, false))
                .commitNow();
        waitUntil("the profile shows the user", () -> "Nick".equals(text(activity, R.id.edt_username)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edt_referral_id).getVisibility());

        ((EditText) activity.findViewById(R.id.edt_referral_id)).setText("CC9999");
        click(activity, R.id.bt_edit_profile_save);
        // Waited for, because the referral check needs a server reply before the toast appears.
        waitUntil("the referral check fails", () -> activity.getString(R.string.edit_profile_referral_check_error)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.edt_referral_id)).setText(inviter.getReferralId());
        click(activity, R.id.bt_edit_profile_save);
        waitUntil("the saved profile closes the settings", activity::isFinishing);
        // A successful link records a friendRegistered notification for the inviter, read directly
        // from the server.
        assertTrue(server.getNotifications("profile-inviter").toString().contains("friendRegistered"));
    }

    /** A picture in the app's cache, as a gallery would hand it over. */
    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A small solid bitmap, only needed to be a decodable PNG. The quality of 100 is ignored
        // for PNG, which is lossless.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF6D4C41);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
