/*
 * Screen listing the user's invited friends with a coin counter and an invite button, acting as
 * the view for InvitedFriendsPresenter. Moxy creates the presenter through providePresenter from
 * an injected Provider; the presenter loads data and calls back into the display methods here,
 * while the fragment forwards clicks and keeps the latest user. Tapping a row's coin action asks
 * the presenter for a bonus, and the invite button builds a share link through DynamicLinkHelper
 * and hands it to a text-sharing activity. A broadcast received while resumed reloads the list.
 */
package solutions.boost.coffeecoin.presentation.setting.invited.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.InvitedFriend;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.presentation.common.view.BaseFragment;
import solutions.boost.coffeecoin.presentation.custom.BonusCounterView;
import solutions.boost.coffeecoin.presentation.setting.invited.presenter.InvitedFriendsPresenter;
import solutions.boost.coffeecoin.presentation.setting.invited.view.adapter.InvitedFriendsAdapter;
import solutions.boost.coffeecoin.utils.DynamicLinkHelper;
import solutions.boost.coffeecoin.utils.NetworkUtils;
import solutions.boost.coffeecoin.utils.UiUtils;
import solutions.boost.coffeecoin.utils.Constants;

import timber.log.Timber;

public class InvitedFriendsFragment extends BaseFragment implements InvitedFriendsView, DynamicLinkHelper.OnDynamicLinkReadyListener {

    /**
     * Request code for the share activity; onActivityResult matches it to re-enable the invite
     * button.
     */
    public static final int REQUEST_CODE_SEND = 903;
    public static final String INTENT_TYPE_TEXT_PLAIN = "text/plain";


    /**
     * Filled in by Moxy from providePresenter; LOCAL ties the instance to this fragment rather
     * than sharing it globally.
     */
    @InjectPresenter(type = PresenterType.LOCAL)
    InvitedFriendsPresenter mPresenter;

    /**
     * Set by the members injector and read only in providePresenter, so Moxy decides when a
     * presenter is created.
     */
    @Inject
    Provider<InvitedFriendsPresenter> mPresenterProvider;

    @BindView(R.id.rv_invitedFriends)
    RecyclerView mFriendsRecyclerView;

    @BindView(R.id.tv_empty_list)
    TextView mEmptyListTextView;

    @BindView(R.id.bonus_counter)
    BonusCounterView bvUserBonuses;

    @BindView(R.id.btn_invite_friend)
    Button btnInviteFriend;

    @BindView(R.id.rl_toolbar_container)
    RelativeLayout rlToolbar;

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    private Unbinder unbinder;
    private InvitedFriendsAdapter friendsAdapter;
    /**
     * Passed to the adapter in setupRecyclerView; the positions it receives come from the adapter.
     */
    private InvitedFriendsAdapter.InvitedFriendsOnClickListener coinsClickListener
            = new InvitedFriendsAdapter.InvitedFriendsOnClickListener() {
        @Override
        public void onGetCoinsClick(int position) {
            Timber.d("onGetCoinsClick: ");
            // A row that is no longer bound reports NO_POSITION, so such clicks are ignored.
            if (position != RecyclerView.NO_POSITION) {
                InvitedFriend friend = friendsAdapter.getFriend(position);
                requestCoinsForFriend(position, friend);
            }
        }
    };

    /**
     * Set from displayUserInfo; stays null until the user has loaded. Until then the invite flow
     * shows the loading error and updateUserBonuses ignores the update.
     */
    private User user;
    /**
     * Reloads the list when online; offline, displayInvitedFriendsLoadingError ends up showing the
     * offline toast. It is registered only between onResume and onPause.
     */
    private BroadcastReceiver inviteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("onReceive: ");
            if (NetworkUtils.isOnline(getActivity())) {
                mPresenter.loadInvitedFriends();
            } else {
                displayInvitedFriendsLoadingError();
            }
        }
    };


    /**
     * Each call takes an instance from the Provider; when that binding is scoped, repeated calls
     * within the component return the same presenter.
     */
    @ProvidePresenter(type = PresenterType.LOCAL)
    InvitedFriendsPresenter providePresenter() {
        return mPresenterProvider.get();
    }

    public static InvitedFriendsFragment newInstance() {
        return new InvitedFriendsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        return inflater.inflate(R.layout.fragment_invited_friends, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the annotated views; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        setupToolbar();
    }

    private void setupToolbar() {
        // The toolbar shadow helper is called only on API 21 and above.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UiUtils.initToolBarShadow(rlToolbar);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so mFriendsRecyclerView is already bound here.
        setupRecyclerView();
    }


    private void setupRecyclerView() {
        friendsAdapter = new InvitedFriendsAdapter(coinsClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Vertical, top-to-bottom list. The next line turns off change animations so updated rows
        // are not cross-faded; its cast relies on the default item animator being a
        // SimpleItemAnimator.
        mFriendsRecyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator) mFriendsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mFriendsRecyclerView.setAdapter(friendsAdapter);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btn_invite_friend)
    public void onInviteClick(View v) {
        Timber.d("onInviteTouch: view = " + v.isClickable());

        // The button's clickable flag marks an invite in progress: it is cleared below before the
        // link request and set back by onInviteLinkError or by onActivityResult for
        // REQUEST_CODE_SEND, so repeat taps are ignored meanwhile.
        if (btnInviteFriend.isClickable()) {
            Timber.d("onInviteClick: ");

            if (user == null) {
                // The invite carries the user's referral id.
                displayUserLoadingError();
            } else if (NetworkUtils.isOnline(getActivity())) {
                btnInviteFriend.setClickable(false);
                showLoadingDialog();
                // The result arrives through onInviteLinkReady or onInviteLinkError, and
                // onCompleteListener hides the spinner.
                DynamicLinkHelper.getLink(user, this);
            } else {
                showOfflineToast();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void displayInvitedFriendList(List<InvitedFriend> invitedFriends) {
        mEmptyListTextView.setVisibility(View.GONE);
        mFriendsRecyclerView.setVisibility(View.VISIBLE);
        friendsAdapter.setFriendList(invitedFriends);
    }

    @Override
    public void displayInvitedFriendsLoadingError() {
        showErrorMessage(R.string.err_loading_friend_list);
    }


    /**
     * Shows the given message only when online; offline, every error becomes the offline toast
     * instead.
     */
    private void showErrorMessage(int messageResId) {
        if (NetworkUtils.isOnline(getActivity())) {
            makeToast(messageResId);
        } else {
            showOfflineToast();
        }
    }

    @Override
    public void noDataToDisplay() {
        // Swaps the list for the empty-state text; displayInvitedFriendList swaps back.
        mEmptyListTextView.setVisibility(View.VISIBLE);
        mFriendsRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void removeFriend(int position) {
        // position is the row index the click listener read, passed back by the presenter after a
        // successful bonus.
        friendsAdapter.removeItem(position);
    }

    /**
     * Adds coins to the local total, saves the user and refreshes the display; does nothing until
     * the user has loaded.
     */
    public void updateUserBonuses(int addedCoins) {
        if (user == null) {
            return;
        }
        // Adds to the cached total, so 10 coins plus 5 gives 15, then saves and redisplays the
        // same object.
        user.setCoins(user.getCoins() + addedCoins);
        mPresenter.saveLocalUser(user);
        displayUserInfo(user);
    }

    @Override
    public void displayUserInfo(User user) {
        Timber.d("displayUserInfo: " + user);
        // This cached user is what unlocks the invite flow and updateUserBonuses.
        this.user = user;
        bvUserBonuses.setUser(user);
    }

    private void requestCoinsForFriend(int position, InvitedFriend friend) {
        Timber.d("onGetCoinsForFriend() called with: position = [" + position + "], friend = [" + friend + "]");
        mPresenter.getCoinsForFriend(position, friend);
    }

    @Override
    public void displayUserLoadingError() {
        showErrorMessage(R.string.err_user_loading);
    }

    @Override
    public void dismissLoadingDialog() {
        Timber.d("dismissLoadingDialog: ");
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingDialog() {
        Timber.d("showLoadingDialog: ");
        pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInviteLinkReady(Uri shortLink) {
        Timber.d("sendShareLink: %s", shortLink);

        // user is non-null here because onInviteClick starts the link request only after that
        // check; the string template receives the link text and the referral id.
        String textSend = getString(R.string.invite_link_text, shortLink.toString(), user.getReferralId());

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, textSend);
        shareIntent.setType(INTENT_TYPE_TEXT_PLAIN);
        // Started for a result so that onActivityResult can re-enable the invite button when the
        // share activity returns.
        startActivityForResult(shareIntent, REQUEST_CODE_SEND);
    }

    @Override
    public void onInviteLinkError(String eMsg) {
        Timber.e(eMsg, "onInviteClick on onInviteLinkError");
        // Re-enables the invite button so the user can try again.
        btnInviteFriend.setClickable(true);
    }

    @Override
    public void onCompleteListener() {
        Timber.d("onInviteClick: on onCompleteListener ");
        // Hides the spinner that onInviteClick showed.
        dismissLoadingDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("onActivityResult: ");

        // Any result code, including a cancelled share, re-enables the button.
        if (requestCode == REQUEST_CODE_SEND) {
            btnInviteFriend.setClickable(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume: ");
        // Registered in onResume and removed in onPause so broadcasts arrive only while the
        // fragment is visible.
        // From API 33 a receiver of the app's own broadcasts must be registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(inviteReceiver, new IntentFilter(Constants.ACTION_INVITE_BROADCAST), Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(inviteReceiver, new IntentFilter(Constants.ACTION_INVITE_BROADCAST));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("onPause: ");
        // Pairs with the registration in onResume, one call each.
        getActivity().unregisterReceiver(inviteReceiver);

    }
}
