/*
 * Shows one coffee shop's details and lets the user ask that shop for coins or a free coffee.
 * onCreate reads the shop key and an optional shortcut action from the intent, then asks
 * DetailPresenter for the shop and the remote user. The two results arrive separately through
 * onShopLoadSuccess and onUserLoadSuccess. Views that need both values (progress text, button
 * label, bonus icon, shortcut handling) are filled only once shopDetails and user are both set. A
 * coin request reaches BonusDialog only when the device is online, the user is not an admin of the
 * shop, and connectedShopId (set through onDataReceived) equals the shop key. Push transfers
 * adjust the loaded counts locally.
 */
package solutions.boost.coffeecoin.presentation.details.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.CoffeeShopDetails;
import solutions.boost.coffeecoin.domain.model.PushTransferModel;
import solutions.boost.coffeecoin.domain.model.SocialsWrapper;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.presentation.admin.view.AdminActivity;
import solutions.boost.coffeecoin.presentation.common.listeners.CoffeeRequestListener;
import solutions.boost.coffeecoin.presentation.custom.GyroscopeView;
import solutions.boost.coffeecoin.presentation.custom.transition.CircleToRectTransition;
import solutions.boost.coffeecoin.presentation.details.adapter.BannersAdapter;
import solutions.boost.coffeecoin.presentation.details.presenter.DetailPresenter;
import solutions.boost.coffeecoin.presentation.dialogs.BonusDialog;
import solutions.boost.coffeecoin.utils.AnalyticUtils;
import solutions.boost.coffeecoin.utils.NetworkUtils;
import solutions.boost.coffeecoin.utils.UiUtils;
import solutions.boost.coffeecoin.utils.Utils;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class DetailActivity extends MessengerWifiActivity implements CoffeeRequestListener, DetailView {

    /**
     * Intent extra keys. A separate "type" extra carries where the screen was opened from, and
     * that label is sent with the open analytics.
     */
    public static final String EXTRA_COFFEE_SHOP_KEY = "EXTRA_COFFEE_SHOP_KEY";
    public static final String EXTRA_SHORTCUT_ACTION = "EXTRA_SHORTCUT_ACTION";
    /**
     * Sentinel for "no shortcut action"; it is also the default when the extra is absent.
     */
    public static final int UNKNOWN_ACTION = -1;

    /**
     * Shortcut action codes. Only ACTION_COIN_REQUEST has a case in checkShortcutAction; any other
     * value reaches the default branch, which only logs.
     */
    public static final int ACTION_COIN_REQUEST = 7;
    public static final int ACTION_FREE_COFFEE_REQUEST = 8;

    private String coffeeShopKey;
    private String openedFrom;
    /**
     * Shop key last delivered through onDataReceived. Until one arrives it is null, so
     * isConnectedToShop is false and a coin request ends in the not-in-shop toast.
     */
    private String connectedShopId;

    /**
     * Bonus size of the last coin request, kept so onCoinRequestSend can report it to analytics;
     * that callback only receives the actual coin count.
     */
    private int pendingBonusCount;
    /**
     * Reset to UNKNOWN_ACTION after the coin request shortcut has run once, so later refreshes do
     * not open the dialog again.
     */
    private int shortcutAction = UNKNOWN_ACTION;

    /**
     * shopDetails and user are filled by separate asynchronous callbacks, so either can still be
     * null while the other is set.
     */
    private CoffeeShopDetails shopDetails;
    private User user;
    private BonusDialog bonusDialog;
    private BannersAdapter bannersAdapter;

    /**
     * Read by providePresenter; the members injector stores the Provider itself, not a presenter
     * instance.
     */
    @Inject Provider<DetailPresenter> presenterProvider;
    @Inject AnalyticUtils analyticUtils;
    /**
     * Assigned by the generated presenter binder, not by Dagger.
     */
    @InjectPresenter(type = PresenterType.LOCAL) DetailPresenter presenter;

    @BindView(R.id.tv_coffee_shop_name) TextView tvCoffeeShopName;
    @BindView(R.id.tv_coffee_shop_location) TextView tvLocation;
    @BindView(R.id.tv_empty_banner) TextView tvEmptyBannerWarn;
    @BindView(R.id.tv_description) TextView tvDescription;
    @BindView(R.id.tv_earned_coins) TextView tvEarnedCoins;
    @BindView(R.id.tv_last_visit_date) TextView tvLastVisitDate;
    @BindView(R.id.tv_progress) TextView tvProgress;
    @BindView(R.id.btn_coin_request) Button btnGetBonus;
    @BindView(R.id.vp_banners) ViewPager vpBanners;

    @BindView(R.id.gv_background) GyroscopeView mGyroscopeView;

    @BindView(R.id.iv_arrow_left) ImageView mSlideLeftIcon;
    @BindView(R.id.iv_arrow_right) ImageView mSlideRightIcon;

    /**
     * showSocialIcons pairs this list with getOrderedSocialLinks by index, so the i-th link
     * decides the visibility of the i-th icon.
     */
    @BindViews({R.id.ic_fb, R.id.ic_inst, R.id.ic_gplus, R.id.ic_twitter, R.id.ic_pinterest}) List<ImageView> mSocialIconList;

    @BindView(R.id.rl_toolbar_container) RelativeLayout rlToolbar;
    @BindView(R.id.iv_bonus_progress_icon) ImageView ivBonusProgressIcon;
    @BindView(R.id.iv_toolbar_right_icon) ImageView ivRightIcon;

    @ProvidePresenter(type = PresenterType.LOCAL)
    DetailPresenter providePresenter() {
        // Called through the generated binder whenever the MVP library needs a new LOCAL
        // DetailPresenter.
        return presenterProvider.get();
    }

    /**
     * Launch from a notification: the source label is fixed to "Notification".
     */
    public static Intent buildLaunchIntent(Context context, String coffeeShopUid) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(EXTRA_COFFEE_SHOP_KEY, coffeeShopUid);
        intent.putExtra("type", "Notification");
        return intent;
    }

    /**
     * Same as the notification variant, but the caller chooses the source label.
     */
    public static Intent buildLaunchIntent(Context context, String coffeeShopUid, String openedFrom) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(EXTRA_COFFEE_SHOP_KEY, coffeeShopUid);
        intent.putExtra("type", openedFrom);
        return intent;
    }

    /**
     * Launch from an app shortcut. CLEAR_TOP closes any activities above an existing
     * DetailActivity in the task instead of stacking another copy on them.
     */
    public static Intent buildLaunchIntent(Context context, String coffeeShopUid, int shortcutAction) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(EXTRA_COFFEE_SHOP_KEY, coffeeShopUid);
        intent.putExtra(EXTRA_SHORTCUT_ACTION, shortcutAction);
        intent.putExtra("type", "Shortcut");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records lifecycle timestamps for the Firebase Performance app start trace. onStart and
        // onResume do the same before calling super.
        AppStartTrace.setLauncherActivityOnCreateTime(DetailActivity.class.getCanonicalName());
        // The shared-element enter transition is postponed before super.onCreate so it does not
        // start before the screen is laid out.
        supportPostponeEnterTransition();
        configureSharedElementTransition();

        super.onCreate(savedInstanceState);

        makeActivityFullScreen();
        makeStatusBarTransparent();

        setContentView(R.layout.activity_detail);

        // Views must be bound before updateSocialIcons touches mSocialIconList. shopDetails is
        // still null here, so that call hides every social icon until the shop loads.
        ButterKnife.bind(this);
        updateSocialIcons();
        // Must run before sendOpenAnalytics and loadShop, because both read coffeeShopKey and
        // openedFrom.
        fetchIntentData();
        initToolbarShadow();
        sendOpenAnalytics();

        loadShop();
        loadRemoteUser();
    }

    private void configureSharedElementTransition() {
        // Window shared-element transitions exist only from API 21 (Lollipop).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            supportPostponeEnterTransition();
            CircleToRectTransition transition = new CircleToRectTransition();
            getWindow().setSharedElementEnterTransition(transition);
            getWindow().setSharedElementExitTransition(transition);
        }
    }

    private void updateSocialIcons() {
        if (shopDetails == null) {
            hideAllSocialIcons();
        } else {
            SocialsWrapper socials = shopDetails.getSocials();
            if (socials != null) {
                showSocialIcons(socials);
            } else {
                hideAllSocialIcons();
            }
        }
    }

    private void hideAllSocialIcons() {
        for (int i = 0; i < mSocialIconList.size(); i++) {
            mSocialIconList.get(i).setVisibility(View.GONE);
        }
    }

    private void showSocialIcons(SocialsWrapper socials) {
        // Only as many icons as there are links are touched. Any remaining icons keep the GONE
        // state set by the first hideAllSocialIcons call.
        List<String> orderedLinks = socials.getOrderedSocialLinks();
        for (int i = 0; i < orderedLinks.size(); i++) {
            String link = orderedLinks.get(i);
            ImageView imageView = mSocialIconList.get(i);
            // URLUtil.isValidUrl is false for null, empty or scheme-less strings, so such a link
            // leaves its icon hidden.
            if (URLUtil.isValidUrl(link)) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    private void fetchIntentData() {
        Intent intent = getIntent();
        coffeeShopKey = intent.getStringExtra(EXTRA_COFFEE_SHOP_KEY);
        Timber.d("fetchIntent: mCoffeeShopKey: " + coffeeShopKey);

        openedFrom = intent.getStringExtra("type");

        // Falls back to the presenter's current shop when the extra is missing or empty.
        if (TextUtils.isEmpty(coffeeShopKey)) {
            coffeeShopKey = presenter.getCurrentCoffeeShopId();
        }

        // Yields UNKNOWN_ACTION (-1) when the intent carries no shortcut action.
        shortcutAction = intent.getIntExtra(EXTRA_SHORTCUT_ACTION, UNKNOWN_ACTION);
        Timber.d("fetchIntent: shortcutAction = " + shortcutAction);
    }

    private void initToolbarShadow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UiUtils.initToolBarShadow(rlToolbar);
        }
    }

    private void sendOpenAnalytics() {
        analyticUtils.sendShopDetailOpenAnalytics(coffeeShopKey, openedFrom);
    }

    private void loadShop() {
        Timber.d("getShop: ");
        presenter.getShopById(coffeeShopKey);
    }

    private void loadRemoteUser() {
        presenter.getRemoteUser();
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Plays the reverse shared-element transition only while the first banner (index 0) is
        // showing. On any other page the activity finishes without it.
        if (vpBanners.getCurrentItem() == 0) {
            supportFinishAfterTransition();
        } else {
            finish();
        }
    }

    @OnClick(R.id.btn_admin)
    public void onClickAdmin() {
        openAdmin(coffeeShopKey);
    }

    private void openAdmin(String coffeeShopKey) {
        startActivity(AdminActivity.buildLaunchIntent(this, coffeeShopKey));
    }

    @SuppressWarnings("UnusedAssignment")
    @OnClick({R.id.ic_fb, R.id.ic_inst, R.id.ic_gplus, R.id.ic_twitter, R.id.ic_pinterest})
    public void onClickSocialIcon(ImageView imageView) {
        // type stays empty when the clicked icon is disabled, so no social analytics event is
        // sent.
        String type = "";
        switch (imageView.getId()) {
            case R.id.ic_fb:
                // Assumes shopDetails and its socials are non-null. The icons become visible only
                // in showSocialIcons, which runs only when both exist.
                if (imageView.isEnabled()) {
                    openUrl(shopDetails.getSocials().getFacebook());
                    type = AnalyticUtils.FACEBOOK;
                }
                break;
            case R.id.ic_gplus:
                if (imageView.isEnabled()) {
                    openUrl(shopDetails.getSocials().getGoogleplus());
                    type = AnalyticUtils.GPLUS;
                }
                break;
            case R.id.ic_inst:
                if (imageView.isEnabled()) {
                    openUrl(shopDetails.getSocials().getInstagram());
                    type = AnalyticUtils.INSTAGRAM;
                }
                break;
            case R.id.ic_twitter:
                if (imageView.isEnabled()) {
                    openUrl(shopDetails.getSocials().getTwitter());
                    type = AnalyticUtils.TWITTER;
                }
                break;
            case R.id.ic_pinterest:
                if (imageView.isEnabled()) {
                    openUrl(shopDetails.getSocials().getPinterest());
                    type = AnalyticUtils.PINTEREST;
                }
                break;
        }
        if (!type.isEmpty()) {
            analyticUtils.sendSocialAnalytics(coffeeShopKey, type);
        }
    }

    private void openUrl(String url) {
        // Hands the link to whatever app handles ACTION_VIEW for that URI.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @Override
    public void onBonusRequestSend(int bonus) {
        // Callback from BonusDialog. The bonus is stored before sending so the success callback
        // can report it. The result arrives in onCoinRequestSend or onCoinRequestError.
        dismissBonusDialog();
        pendingBonusCount = bonus;
        presenter.sendCoffeeCoinRequest(coffeeShopKey, bonus);
    }

    @Override
    public void onFreeRequestSend() {
        dismissBonusDialog();
        // Free coffee path; the result arrives in onGoldRequestSend or onGoldRequestError.
        presenter.sendGoldCoinRequest(coffeeShopKey);
    }

    private void dismissBonusDialog() {
        // Dismisses only a dialog that exists and is currently shown.
        if (bonusDialog != null && bonusDialog.isVisible()) {
            bonusDialog.dismiss();
        }
    }

    @OnClick(R.id.iv_arrow_left)
    public void slideLeft() {
        // bannersAdapter stays null until the shop loads, so the arrows do nothing before then.
        if (bannersAdapter != null) {
            int currentPosition = vpBanners.getCurrentItem();

            // Clamps at the first page; at position 0 the pager does not move.
            if (currentPosition > 0) {
                vpBanners.setCurrentItem(currentPosition - 1);
            }

            updateSlideButtons();
        }
    }

    @OnClick(R.id.iv_arrow_right)
    public void slideRight() {
        if (bannersAdapter != null) {
            int currentPosition = vpBanners.getCurrentItem();

            if (bannersAdapter != null) {
                // Clamps at the last page. With 3 banners (positions 0 to 2), the pager moves only
                // from 0 or 1.
                if (currentPosition < bannersAdapter.getCount() - 1) {
                    vpBanners.setCurrentItem(currentPosition + 1);
                }
            } else if (!NetworkUtils.isOnline(this)) {
                showOfflineToast();
            }

            // Also refreshes the arrows on an edge click, where the page does not change and the
            // page listener is not called.
            updateSlideButtons();
        }
    }

    private void updateSlideButtons() {
        if (vpBanners != null && bannersAdapter != null) {
            int currentPosition = vpBanners.getCurrentItem();
            int lastPosition = bannersAdapter.getCount() - 1;

            Timber.d("updateSlideButtonsState: currentPos: %d lastItem: %d", currentPosition, lastPosition);

            // A single banner (count 1, lastPosition 0) hides both arrows. Otherwise both are
            // enabled, then the arrow at an edge is disabled; with 3 banners at position 2, only
            // the left arrow stays enabled.
            if (lastPosition == 0) {
                mSlideLeftIcon.setVisibility(View.GONE);
                mSlideRightIcon.setVisibility(View.GONE);
            } else {
                mSlideLeftIcon.setEnabled(true);
                mSlideRightIcon.setEnabled(true);
                if (currentPosition == 0) {
                    mSlideLeftIcon.setEnabled(false);
                }
                if (currentPosition == lastPosition) {
                    mSlideRightIcon.setEnabled(false);
                }
            }
        }
    }

    /**
     * Keeps the arrow state in sync when the user swipes between banners instead of tapping the
     * arrows.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateSlideButtons();
        }
    };

    @Override
    public void onShopLoadError(String errorMessage) {
        makeToast(R.string.err_load_cafe_data);
        Timber.e("onShopLoadError: " + errorMessage);
    }

    @Override
    public void onShopLoadSuccess(CoffeeShopDetails coffeeShopDetails) {
        Timber.d("onShopLoadSuccess shop = " + coffeeShopDetails.toString());
        // The field must be set before showShopDetails, because collectBannerUrls and
        // updateSocialIcons read it rather than the parameter. The three update calls after it do
        // nothing until the user has also loaded.
        this.shopDetails = coffeeShopDetails;
        showShopDetails(coffeeShopDetails);
        updateBonusProgressIcon();
        updateProgressViews();
        showLastVisit();
    }

    private void updateProgressViews() {
        // Runs from both load callbacks, so whichever of user and shop arrives second fills these
        // views. A shortcut's coin request therefore also waits for both.
        if (user != null && shopDetails != null) {
            tvProgress.setText(getCurrentBonusProgress());
            tvEarnedCoins.setText(String.valueOf(shopDetails.getAllCoinsCount()));

            checkShortcutAction();

            updateBonusButtonText();
        }
    }

    private void updateBonusButtonText() {
        if (hasEnoughCoins()) {
            btnGetBonus.setText(getString(R.string.get_coffee_bold));
        } else {
            btnGetBonus.setText(getString(R.string.get_coin_bold));
        }
    }

    @NonNull
    public String getCurrentBonusProgress() {
        // Caps the shown progress at the target. With a target of 10, a user holding 12 coins sees
        // "10/10" and a user holding 4 sees "4/10". Needs user and shopDetails both non-null.
        return hasEnoughCoins() ? shopDetails.getCoins() + "/" + shopDetails.getCoins() :
                String.valueOf(user.getCoins()) + "/" + shopDetails.getCoins();
    }

    private void checkShortcutAction() {
        Timber.d("checkActionFromShortcut: shortcutAction = " + shortcutAction);

        // Acts only for a signed-in Firebase user. Otherwise shortcutAction stays set and is
        // checked again on the next progress refresh.
        if (shortcutAction != UNKNOWN_ACTION && FirebaseAuth.getInstance().getCurrentUser() != null) {
            switch (shortcutAction) {
                case ACTION_COIN_REQUEST:
                    onClickCoinRequest();
                    shortcutAction = UNKNOWN_ACTION;
                    break;

                default:
                    Timber.d("checkActionFromShortcut: shortcutAction come not from app shortcuts, shortcutAction = " + shortcutAction);
                    break;
            }
        }
    }

    private void showLastVisit() {
        // Runs only from onShopLoadSuccess, where shopDetails has just been set.
        Timber.d("showLastVisit: " + shopDetails.getLastVisit());
        String text = Utils.getLastVisitedText(this, shopDetails.getLastVisit());
        tvLastVisitDate.setText(text);
    }

    @OnClick(R.id.btn_coin_request)
    public void onClickCoinRequest() {
        // appUpdateDialog comes from the superclass. While it is showing, the click is ignored.
        if (appUpdateDialog == null || !appUpdateDialog.isShowing()) {
            if (NetworkUtils.isOnline(this)) {
                checkCoinRequestPreconditions();
            } else {
                showOfflineToast();
            }
        }
    }

    private void checkCoinRequestPreconditions() {
        // Checks run in order: shop loaded, user not an admin of this shop, device connected to
        // this shop. Admin status wins over being connected. With no user loaded yet, the admin
        // check is false, so a connected device reaches showBonusDialog, which then shows the user
        // load error.
        if (shopDetails == null) {
            makeToast(R.string.undefined_warn);

        } else {
            Timber.d("checkThatUserCanPerformRequest: connectedShopId=" + connectedShopId +
                    " openedShopId = " + shopDetails.getKey());
            if (isUserAdminOfShop()) {
                makeToast(R.string.err_admin_get_coin_in_own_caffee);
            } else if (isConnectedToShop()) {
                showBonusDialog();
            } else {
                // The not-in-shop message is formatted with the shop's name.
                String warnMsg = String.format(getString(R.string.not_in_shop_warn),
                        shopDetails.getName());
                makeToast(warnMsg);
            }
        }
    }

    private boolean isConnectedToShop() {
        // A null or empty connectedShopId is never treated as connected.
        return !TextUtils.isEmpty(connectedShopId) && connectedShopId.equals(shopDetails.getKey());
    }

    void showBonusDialog() {
        if (appUpdateDialog == null || !appUpdateDialog.isShowing()) {
            if (user == null) {
                makeToast(R.string.err_load_user_data);
            } else {
                // The dialog variant depends on hasExtraCoffee. onBonusRequestSend and
                // onFreeRequestSend both dismiss the dialog through dismissBonusDialog.
                bonusDialog = BonusDialog.newInstance(user.hasExtraCoffee());
                bonusDialog.show(getSupportFragmentManager(), null);
            }
        }
    }

    private void showShopDetails(CoffeeShopDetails coffeeShopDetails) {
        tvCoffeeShopName.setText(coffeeShopDetails.getName());
        tvLocation.setText(coffeeShopDetails.getLocationString());
        tvDescription.setText(coffeeShopDetails.getDescription());

        setupBanners();
        updateSlideButtons();
        updateSocialIcons();
    }

    private void setupBanners() {
        // The adapter is rebuilt on every shop load from the current banner list.
        bannersAdapter = new BannersAdapter(getSupportFragmentManager(), collectBannerUrls(),
                coffeeShopKey);
        vpBanners.setAdapter(bannersAdapter);
        vpBanners.addOnPageChangeListener(pageChangeListener);

        if (bannersAdapter != null) {
            tvEmptyBannerWarn.setVisibility(View.GONE);
        } else {
            tvEmptyBannerWarn.setVisibility(View.VISIBLE);
        }
    }

    // The avatar url is shown as the first banner unless it is already there.
    @NonNull
    private List<String> collectBannerUrls() {
        List<String> bannerUrls = shopDetails.getBannerUrls();
        // The avatar is prepended when it differs from the first banner. Banners [a, b] with
        // avatar v become [v, a, b], [v, a] stays unchanged, and an empty list becomes [v], so at
        // least one entry is returned.
        if (bannerUrls.isEmpty() || !TextUtils.equals(shopDetails.getAvatarUrl(), bannerUrls.get(0))) {
            bannerUrls.add(0, shopDetails.getAvatarUrl());
        }
        return bannerUrls;
    }

    @Override
    protected void updateUserBonuses(PushTransferModel pushTransferModel) {
        // Pushes that arrive before the user has loaded are not applied.
        if (user != null) {
            user.setCoins(user.getCoins() + pushTransferModel.getBonusCount());

            presenter.saveLocalUser(user);

            if (isCoinPushForThisShop(pushTransferModel.getSenderShopId(), pushTransferModel.getPushType())) {
                shopDetails.setAllCoinsCount(shopDetails.getAllCoinsCount() + pushTransferModel.getBonusCount());
            }
            refreshUserState();
        }
    }

    private boolean isCoinPushForThisShop(String senderShopId, String pushType) {
        // TextUtils.equals accepts null values. The shopDetails null check also protects the
        // setAllCoinsCount call in updateUserBonuses.
        return TextUtils.equals(senderShopId, coffeeShopKey)
                && shopDetails != null && TextUtils.equals(pushType, "COIN");
    }


    @Override
    public void onUserLoadSuccess(User user) {
        Timber.d("onUserLoadSuccess shop = " + user.toString());
        // Stores the user before refreshing, because every refresh helper reads the field.
        this.user = user;
        refreshUserState();
    }

    private void refreshUserState() {
        updateAdminIcon();
        updateBonusProgressIcon();
        updateProgressViews();
    }

    private void updateAdminIcon() {
        // The right toolbar icon is made visible only when the user administers this shop.
        if (isUserAdminOfShop()) {
            ivRightIcon.setVisibility(View.VISIBLE);
        }
    }

    private void updateBonusProgressIcon() {
        if (user != null && shopDetails != null) {
            // The drawable is chosen from the user's state by Utils.getPercentDrawable.
            int percentDrawable = Utils.getPercentDrawable(user);
            ivBonusProgressIcon.setImageResource(percentDrawable);

            updateBonusButtonText();
        }
    }

    private boolean hasEnoughCoins() {
        // Requires user and shopDetails both non-null; callers check first. Equal counts count as
        // enough: 10 coins against a target of 10 is true.
        return user.getCoins() >= shopDetails.getCoins();
    }

    private boolean isUserAdminOfShop() {
        // Matches against the key from the intent, not against shopDetails.getKey().
        return user != null && user.getAdminInCoffeeHouses() != null &&
                user.getAdminInCoffeeHouses().contains(coffeeShopKey);
    }

    @Override
    public void onUserLoadError(String errorMessage) {
        makeToast(R.string.err_load_user_data);
        Timber.e("onUserLoadError: " + errorMessage);
    }

    @Override
    public void onCoinRequestSend(int actualCoinsCount) {
        Timber.d("onCoinRequestSend: actualCoins = " + actualCoinsCount + " UserCoins = " + user.getCoins());

        // Reports the bonus remembered in onBonusRequestSend. The local coin count is not changed
        // here.
        analyticUtils.sendCoinRequest(coffeeShopKey, AnalyticUtils.COFFEE_COIN, pendingBonusCount);
        makeToast(R.string.request_send_success);
    }

    @Override
    public void onCoinRequestError(String errorMessage) {
        makeToast(R.string.err_send_bonus_request);
        Timber.e("onCoinRequestError: " + errorMessage);
    }

    @Override
    public void onGoldRequestSend(int actualCoinsCount, String msg, boolean isSuccess) {
        Timber.d("onGoldRequestSend: actualCoins" + actualCoinsCount + " isSuccess = " + isSuccess);
        // A gold request is recorded as 1 coin. The user's coins are then replaced with the
        // server's actualCoinsCount, saved, and the progress views redrawn; msg and isSuccess are
        // only logged.
        analyticUtils.sendCoinRequest(coffeeShopKey, AnalyticUtils.GOLD_COIN, 1);
        makeToast(R.string.request_send_success);

        user.setCoins(actualCoinsCount);
        presenter.saveLocalUser(user);

        updateBonusProgressIcon();
        updateProgressViews();
    }

    @Override
    public void onGoldRequestError(String errorMessage) {
        makeToast(R.string.err_send_bonus_request);
        Timber.e("onGoldRequestError: " + errorMessage);
    }

    @Override
    protected void onDataReceived(String key) {
        Timber.d("onDataReceived: data = " + key);
        // This key is what isConnectedToShop compares against the opened shop's key.
        connectedShopId = key;
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime(DetailActivity.class.getCanonicalName());
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime(DetailActivity.class.getCanonicalName());
        super.onStart();
    }
}
