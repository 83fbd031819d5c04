/*
 * Shows one of four fragments (profile, admin panel, invited friends, notification history) in a
 * single container, chosen by a tag carried in the launch intent. Callers build the intent with
 * buildLaunchIntentWithFragmentTag, and onCreate reads the tag back and passes it to openFragment.
 * The profile path is indirect: the presenter first loads the user, and onGetUserSuccess then
 * shows the profile. The activity also relays push bonus updates to the friends list and handles
 * history item clicks.
 */
package solutions.boost.coffeecoin.presentation.setting.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import javax.inject.Inject;
import javax.inject.Provider;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.PushTransferModel;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.presentation.common.view.BaseActivity;
import solutions.boost.coffeecoin.presentation.details.view.DetailActivity;
import solutions.boost.coffeecoin.presentation.profile.view.ProfileFragment;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelFragment;
import solutions.boost.coffeecoin.presentation.setting.history.view.HistoryFragment;
import solutions.boost.coffeecoin.presentation.setting.invited.view.InvitedFriendsFragment;
import solutions.boost.coffeecoin.presentation.setting.presenter.SettingsPresenter;

import timber.log.Timber;

public class SettingsActivity extends BaseActivity implements ProfileFragment.EditProfileInteractionListener,
        HistoryFragment.OnHistoryItemClickListener, SettingsView {

    /**
     * Each tag is its fragment's simple class name, the same string replaceFragment uses as the
     * fragment manager tag, so callers and the container share one name.
     */
    public static final String TAG_INVITED_FRIENDS = InvitedFriendsFragment.class.getSimpleName();
    public static final String TAG_NOTIFICATION_HISTORY = HistoryFragment.class.getSimpleName();
    public static final String TAG_EDIT_PROFILE = ProfileFragment.class.getSimpleName();
    public static final String TAG_ADMIN_PANEL = AdminPanelFragment.class.getSimpleName();


    /**
     * Set only when openFragment creates the friends list; a list opened from a history click is
     * not held here and gets no bonus updates.
     */
    private InvitedFriendsFragment invitedFriendsFragment;

    @BindView(R.id.iv_bg) ImageView ivBackground;

    @Inject
    Provider<SettingsPresenter> presenterProvider;
    @InjectPresenter(type = PresenterType.LOCAL)
    SettingsPresenter presenter;

    /**
     * Relies on presenterProvider having been injected first; otherwise get() is called on null.
     */
    @ProvidePresenter(type = PresenterType.LOCAL)
    SettingsPresenter createPresenter() {
        return presenterProvider.get();
    }

    public static Intent buildLaunchIntentWithFragmentTag(Context context, String fragmentTag) {
        Intent intent = new Intent(context, SettingsActivity.class);
        // The key must match the one initFragmentFromIntent reads; an unknown or missing tag
        // leaves the container empty.
        intent.putExtra("EXTRA_FRAGMENT_TAG", fragmentTag);
        return intent;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeStatusBarTransparent();
        makeActivityFullScreen();
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        initBackground();
        // A recreated screen keeps the fragment the fragment manager restored, except the friends
        // list: after a reload its view state replays earlier removals before the new list, so it
        // is opened anew.
        if (savedInstanceState == null || getSupportFragmentManager()
                .findFragmentById(R.id.settings_container) instanceof InvitedFriendsFragment) {
            initFragmentFromIntent();
        }
    }

    private void initBackground() {
        Glide.with(this)
                .load(R.drawable.background)
                .apply(
                        new RequestOptions().centerCrop()
                )
                .into(ivBackground);
    }

    private void initFragmentFromIntent() {
        // If the extras exist but lack the tag, getStringExtra returns null and openFragment
        // matches nothing.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Timber.d("initFragmentFromIntent: ");
            openFragment(getIntent().getStringExtra("EXTRA_FRAGMENT_TAG"));
        }
    }

    private void openFragment(String fragmentTag) {
        Timber.d("openFragment: " + fragmentTag);
        // Calling equals on the constants lets a null tag fall through every branch without an
        // exception.
        if (TAG_EDIT_PROFILE.equals(fragmentTag)) {
            presenter.getUser();
        } else if (TAG_ADMIN_PANEL.equals(fragmentTag)) {
            replaceFragment(AdminPanelFragment.newInstance());
        } else if (TAG_INVITED_FRIENDS.equals(fragmentTag)) {
            invitedFriendsFragment = InvitedFriendsFragment.newInstance();
            replaceFragment(invitedFriendsFragment);
        } else if (TAG_NOTIFICATION_HISTORY.equals(fragmentTag)) {
            replaceFragment(HistoryFragment.newInstance());
        }
    }

    @Override
    protected void updateUserBonuses(PushTransferModel pushModel) {
        if (invitedFriendsFragment != null) {
            invitedFriendsFragment.updateUserBonuses(pushModel.getBonusCount());
        }
    }

    /**
     * replace removes whatever fragment is in the container; the transaction is not added to the
     * back stack and runs asynchronously after commit.
     */
    private void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_container, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    public void onUserUpdated(User user) {
        super.onPostResume();
        finish();
    }

    @Override
    public void onGetUserSuccess(User user) {
        Timber.d("onGetUserSuccess: " + user.toString());
        replaceFragment(ProfileFragment.newInstance(user, true));
    }

    @Override
    public void onGetUserError(String error) {
        // Errors are only logged, so for the profile tag the container stays empty on a first
        // launch.
        Timber.d("onGetUserError: " + error);
    }

    @Override
    public void onFriendRegisteredItemClick() {
        replaceFragment(InvitedFriendsFragment.newInstance());
    }

    @Override
    public void onOtherItemClick(String shopId) {
        // finish takes settings out of the task, so Back from details does not come back here.
        startActivity(DetailActivity.buildLaunchIntent(this, shopId, "Notification"));
        finish();
    }
}
