package solutions.boost.coffeecoin.presentation.auth.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import javax.inject.Inject;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.presentation.common.view.BaseActivity;
import solutions.boost.coffeecoin.presentation.main.view.MainActivity;
import solutions.boost.coffeecoin.presentation.profile.view.ProfileFragment;

import timber.log.Timber;

/**
 * Sign-in screen. It hosts AuthFragment; a user who has just signed up edits the profile first,
 * and every user then reaches the main screen.
 */
public class AuthActivity extends BaseActivity implements AuthFragment.LoginFragmentInteractionListener,
        ProfileFragment.EditProfileInteractionListener {

    @Inject
    UtilsRepository utilsRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        // After a configuration change the fragment manager restores the fragment it showed.
        if (savedInstanceState == null) {
            replaceFragment(AuthFragment.newInstance());
        }
    }

    private void replaceFragment(Fragment fragment) {
        // No back stack is added, so back from the profile leaves the activity instead of
        // returning to sign-in. The tag is the fragment's simple class name.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.auth_container, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    public void onUserSignUp(User user) {
        Timber.d("onUserSignUp: " + user);
        // A new user edits the profile first; onUserUpdated then leads to the main screen.
        replaceFragment(ProfileFragment.newInstance(user, false));
    }

    @Override
    public void onUserLogIn(User user) {
        Timber.d("onUserLogIn: " + user);
        startMainActivity();
    }

    @Override
    public void onUserUpdated(User user) {
        Timber.d("onUserUpdated: " + user);
        startMainActivity();
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // The main screen becomes the only one, so back does not return to sign-in.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
