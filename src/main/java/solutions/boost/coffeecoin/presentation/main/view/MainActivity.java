/*
 * Drives the main screen's data flow. onCreate asks for a location; each location found is stored
 * and passed to the presenter to load nearby shops. The presenter's callbacks store the user and
 * the shop list here. A tab may not have its view yet, so each result goes straight to a tab only
 * when that tab is ready. A fragment lifecycle callback hands the stored values over once a tab's
 * view or map appears. The list's pull-to-refresh reruns the location request, and
 * FinishLocationRefreshEvent is posted when a request stops short of loading shops or when the
 * shop load answers.
 */
package solutions.boost.coffeecoin.presentation.main.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import solutions.boost.coffeecoin.CoffeeCoinApp;
import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.CoffeeShop;
import solutions.boost.coffeecoin.domain.model.PushTransferModel;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.global.event.FinishLocationRefreshEvent;
import solutions.boost.coffeecoin.global.event.LocationSettingsConfiguredEvent;
import solutions.boost.coffeecoin.global.jobs.SyncWifiListJob;
import solutions.boost.coffeecoin.presentation.auth.view.AuthActivity;
import solutions.boost.coffeecoin.presentation.common.view.BaseActivity;
import solutions.boost.coffeecoin.presentation.custom.CDividerDrawerItem;
import solutions.boost.coffeecoin.presentation.custom.GyroscopeView;
import solutions.boost.coffeecoin.presentation.main.map.CoffeeMapFragment;
import solutions.boost.coffeecoin.presentation.main.presenter.MainPresenter;
import solutions.boost.coffeecoin.presentation.main.shopList.CoffeeShopListFragment;
import solutions.boost.coffeecoin.presentation.main.wifi.WifiDialogFragment;
import solutions.boost.coffeecoin.presentation.setting.view.SettingsActivity;
import solutions.boost.coffeecoin.utils.AnalyticUtils;
import solutions.boost.coffeecoin.utils.Constants;
import solutions.boost.coffeecoin.utils.NetworkUtils;
import solutions.boost.coffeecoin.utils.ShortcutHelper;

import timber.log.Timber;

/**
 * Main screen: the coffee shops near the user on a map tab and a list tab, and a drawer to the
 * settings screens and log out. The tabs are set up once the user is loaded (or failed to load);
 * the user, the shops and the location are kept here and handed to each tab when it can take them.
 */
public class MainActivity extends BaseActivity implements MainView,
        CoffeeShopListFragment.LocationRefreshListener {

    /**
     * Intent extra that marks a launch from the map shortcut; openMapTabIfAsked reads it.
     */
    private static final String EXTRA_OPEN_MAP = "EXTRA_OPEN_MAP";
    /**
     * The Wi-Fi dialog is shown under this tag, and the receiver looks the tag up so that a second
     * dialog is not stacked on top.
     */
    private static final String WIFI_DIALOG_TAG = "WIFI_DIALOG_TAG";
    /**
     * onRequestPermissionsResult matches this code to recognise the answer to the location
     * request.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 11;

    /**
     * Pager positions used by MainPagerAdapter, pagerFragmentTag and openMapTabIfAsked. If either
     * value changes, the restored fragment tags change with it.
     */
    private static final int MAP_TAB = 0;
    private static final int LIST_TAB = 1;

    /**
     * Identifiers compared in onDrawerItemClick, so each one must stay distinct.
     */
    private static final long DRAWER_PROFILE = 1;
    private static final long DRAWER_INVITED_FRIENDS = 2;
    private static final long DRAWER_NOTIFICATION_HISTORY = 3;
    private static final long DRAWER_ADMIN_PANEL = 4;
    private static final long DRAWER_LOG_OUT = 5;

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.rl_container_main) ViewGroup mRootView;
    @BindView(R.id.vp_main) ViewPager vpMain;
    @BindView(R.id.layout_tabs) TabLayout mTabLayout;
    @BindView(R.id.rl_toolbar_container) RelativeLayout rlToolbar;
    @BindView(R.id.gv_background) GyroscopeView mBackgroundGyroscope;

    @Inject
    AnalyticUtils analyticUtils;
    /**
     * Read only by providePresenter, when Moxy builds the presenter.
     */
    @Inject
    Provider<MainPresenter> presenterProvider;
    /**
     * Filled in by Moxy through providePresenter; onCreate reads it only after super.onCreate.
     */
    @InjectPresenter(type = PresenterType.LOCAL)
    MainPresenter presenter;

    @ProvidePresenter(type = PresenterType.LOCAL)
    MainPresenter providePresenter() {
        return presenterProvider.get();
    }

    /**
     * Null until initDrawer runs in onCreate.
     */
    private Drawer drawer;
    /**
     * Both stay null until setupViewPager runs. A non-null mapFragment also serves as the flag
     * that the tabs are already set up.
     */
    private CoffeeMapFragment mapFragment;
    private CoffeeShopListFragment listFragment;

    /**
     * Last known values, kept so that tabs created later can be fed. Null means the value is not
     * known yet.
     */
    private User user;
    private List<CoffeeShop> shopList;
    private Location location;
    /**
     * Set when the shops could not be asked for because the device is offline, so a list tab
     * created later still says so.
     */
    private boolean offline;

    public static Intent buildLaunchIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Opens the main screen on the map tab (the map shortcut).
     */
    public static Intent buildLaunchIntentForMap(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_OPEN_MAP, true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registered before any tab exists, so the first view creation of each tab is caught.
        // Passing false leaves nested child fragments out.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, false);
        initDrawer();
        // isFirstLaunchShortcut clears its stored flag as it reads it, so the shortcut is added on
        // one start only.
        if (presenter.isFirstLaunchShortcut()) {
            ShortcutHelper.addMapShortcut(getApplicationContext());
        }
        // Starts the location-to-shops chain. The user load is started separately, when the
        // presenter's first view attaches.
        requestLocation();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes openMapTabIfAsked read the new intent's extra instead of the one that
        // first started the activity.
        setIntent(intent);
        openMapTabIfAsked();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(Constants.ACTION_SHOW_AVAILABLE_WIFI);
        // From API 33 a receiver registered at runtime has to declare whether it is exported.
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wifiReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wifiReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        // Paired with onResume, so the receiver is registered only while the screen is in the
        // foreground and no Wi-Fi dialog is opened on a paused activity.
        unregisterReceiver(wifiReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // Cancels any pending requestSingleUpdate, so the listener cannot call into the
            // activity after it is destroyed.
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_drawer)
    void onClickMenu() {
        drawer.openDrawer();
    }

    // ---- Tabs

    /**
     * Runs once; fragments the pager restored after a recreation are reused.
     */
    private void setupViewPager(int coins) {
        // This method is reached from user success, user error and every refreshed user, because
        // updateUserBonuses leads back to onGetUserSuccess. Only the first call gets past this
        // guard, so the coins passed in by later calls never reach the map fragment.
        if (mapFragment != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a recreation, the FragmentManager restores the pager's fragments under their tags.
        // Reusing them keeps the adapter handing out the instances that are actually attached,
        // rather than new ones that would never be shown.
        mapFragment = (CoffeeMapFragment) fragmentManager.findFragmentByTag(pagerFragmentTag(MAP_TAB));
        if (mapFragment == null) {
            mapFragment = CoffeeMapFragment.newInstance(coins);
        }
        listFragment = (CoffeeShopListFragment) fragmentManager.findFragmentByTag(pagerFragmentTag(LIST_TAB));
        if (listFragment == null) {
            listFragment = CoffeeShopListFragment.newInstance();
        }
        vpMain.setAdapter(new MainPagerAdapter(fragmentManager));
        mTabLayout.setupWithViewPager(vpMain);
        // The adapter now exists, so a shortcut launch that arrived earlier can switch to the map
        // tab here.
        openMapTabIfAsked();
    }

    /**
     * The tag FragmentPagerAdapter gives the fragment at a position.
     */
    private String pagerFragmentTag(int position) {
        // Example: pager id 42 and LIST_TAB give "android:switcher:42:1".
        return "android:switcher:" + vpMain.getId() + ":" + position;
    }

    private void openMapTabIfAsked() {
        // The adapter check matters because onNewIntent can arrive before setupViewPager has run,
        // and setCurrentItem would then have no pages to select.
        if (getIntent() != null && getIntent().getBooleanExtra(EXTRA_OPEN_MAP, false) && vpMain.getAdapter() != null) {
            vpMain.setCurrentItem(MAP_TAB);
        }
    }

    private class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances held in the fields, so this works only after setupViewPager
            // has filled both of them.
            return position == MAP_TAB ? mapFragment : listFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == MAP_TAB ? R.string.main_tab_map : R.string.main_tab_list);
        }
    }

    /**
     * A tab's view is created only when the pager lays it out, which can be after the data came.
     * The list gets what is known once its view exists, the map once its map is ready (its
     * cluster manager is made then).
     */
    private final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            // Fires on every view creation, including when the pager rebuilds a tab whose view it
            // had destroyed, so the tab is fed again each time.
            if (f instanceof CoffeeShopListFragment) {
                feedList((CoffeeShopListFragment) f);
            } else if (f instanceof CoffeeMapFragment) {
                CoffeeMapFragment map = (CoffeeMapFragment) f;
                // The map data waits until the map is ready, because the fragment creates its
                // cluster manager only at that point.
                map.getMapAsync(googleMap -> feedMap(map));
            }
        }
    };

    private void feedList(CoffeeShopListFragment fragment) {
        // Example: location known, shopList null and offline true leads to onLocationFound
        // followed by showOfflineWarn. The offline warning appears only when there is no list to
        // show.
        if (location != null) fragment.onLocationFound();
        if (shopList != null) fragment.addShopList(shopList);
        else if (offline) fragment.showOfflineWarn();
    }

    private void feedMap(CoffeeMapFragment fragment) {
        if (location != null) fragment.onLocationFound(location);
        if (user != null) fragment.addUser(user);
        if (shopList != null) fragment.addShopList(shopList);
    }

    private boolean isListViewCreated() {
        // getView is non-null only between the fragment's onCreateView and onDestroyView, so calls
        // outside that window would reach views that do not exist.
        return listFragment != null && listFragment.getView() != null;
    }

    // ---- Location

    private boolean hasLocationPermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void askLocationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                REQUEST_LOCATION_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request was cancelled. Only a grant starts a new request.
        // A denial leaves things as they are, since the refresh was already finished when
        // permission was asked.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        }
    }

    /**
     * Uses the newest last known location of the enabled providers, or asks one of them for a fix.
     */
    @SuppressLint("MissingPermission")
    private void requestLocation() {
        if (!hasLocationPermission()) {
            // The permission answer arrives later, in onRequestPermissionsResult, so any refresh
            // indicator is stopped now.
            askLocationPermission();
            finishLocationRefresh();
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        // GPS is checked first, so when both providers are on, it is GPS that the single update
        // below asks.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) providers.add(provider);
        }
        if (providers.isEmpty()) {
            Timber.d("requestLocation: no location provider is on");
            makeToast(R.string.main_location_disabled);
            finishLocationRefresh();
            return;
        }
        // Posted only after at least one provider was found to be on.
        EventBus.getDefault().post(new LocationSettingsConfiguredEvent());

        Location lastKnown = null;
        for (String provider : providers) {
            Location candidate = locationManager.getLastKnownLocation(provider);
            // Keeps the newest fix by its time. Example: a GPS fix at time 1000 and a network fix
            // at time 2000 pick the network fix.
            if (candidate != null && (lastKnown == null || candidate.getTime() > lastKnown.getTime())) {
                lastKnown = candidate;
            }
        }
        if (lastKnown != null) {
            onLocationFound(lastKnown);
        } else {
            // Asks for one update only, delivered on the main looper so that onLocationFound
            // touches views on the UI thread.
            locationManager.requestSingleUpdate(providers.get(0), locationListener, Looper.getMainLooper());
        }
    }

    /**
     * Only onLocationChanged acts. Changes in provider status or availability are ignored until
     * the next requestLocation.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocationFound(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private void onLocationFound(Location location) {
        Timber.d("onLocationFound: " + location);
        // The location is stored first, so that loadShopList and any later feedList or feedMap use
        // it.
        this.location = location;
        if (mapFragment != null) mapFragment.onLocationFound(location);
        if (isListViewCreated()) listFragment.onLocationFound();
        loadShopList();
    }

    private void loadShopList() {
        if (NetworkUtils.isOnline(this)) {
            // Cleared so that a list tab created later does not show a stale offline warning.
            offline = false;
            presenter.loadShopList(location);
            // A Wi-Fi list sync is queued alongside every shop load made while online.
            CoffeeCoinApp.getInstance().getJobManager().addJobInBackground(new SyncWifiListJob());
        } else {
            showOfflineWarn();
            // Offline, no request is made, so the refresh is finished right away instead of
            // waiting for a load callback.
            finishLocationRefresh();
        }
    }

    private void showOfflineWarn() {
        offline = true;
        // The warning goes into the list when its view exists and into a toast otherwise. The
        // offline flag lets a list created later show it too.
        if (isListViewCreated()) {
            listFragment.showOfflineWarn();
        } else {
            showOfflineToast();
        }
    }

    private void finishLocationRefresh() {
        EventBus.getDefault().post(new FinishLocationRefreshEvent());
    }

    @Override
    public void onLocationRefreshPulled() {
        // A pull-to-refresh runs the whole chain again: permission, providers, location, then
        // shops.
        requestLocation();
    }

    @Override
    public void onLocationWarnMsgClick() {
        // Asks again for the location permission; a grant then restarts requestLocation through
        // onRequestPermissionsResult.
        askLocationPermission();
    }

    // ---- MainView

    @Override
    public void onGetUserSuccess(User user) {
        Timber.d("onGetUserSuccess: " + user);
        this.user = user;
        // The first user builds the tabs with its coins. Later users return early from
        // setupViewPager and only update the map and the drawer.
        setupViewPager(user.getCoins());
        mapFragment.addUser(user);
        // The drawer is rebuilt from the user so that the admin item reflects that user.
        drawer.setItems(buildDrawerItems(user));
    }

    @Override
    public void onGetUserError(String message) {
        Timber.e("onGetUserError: " + message);
        // The tabs still appear, with 0 coins, so the shops can be used without a user.
        setupViewPager(0);
        if (NetworkUtils.isOnline(this)) {
            makeToast(R.string.main_user_error);
        } else {
            showOfflineToast();
        }
    }

    @Override
    public void onShopListLoadSuccess(List<CoffeeShop> shopList) {
        Timber.d("onShopListLoadSuccess: " + shopList.size());
        this.shopList = shopList;
        // Ends the refresh before the list is handed to the tabs.
        finishLocationRefresh();
        if (mapFragment != null) mapFragment.addShopList(shopList);
        if (isListViewCreated()) listFragment.addShopList(shopList);
    }

    @Override
    public void onShopListLoadError(String message) {
        Timber.e("onShopListLoadError: " + message);
        finishLocationRefresh();
        // Online, the failure is reported with a toast. Offline, it goes through showOfflineWarn,
        // which also sets the offline flag.
        if (NetworkUtils.isOnline(this)) {
            makeToast(R.string.main_shop_list_error);
        } else {
            showOfflineWarn();
        }
    }

    /**
     * A confirmed coin changes the user's progress, which the map pins show.
     */
    @Override
    protected void updateUserBonuses(PushTransferModel pushModel) {
        // Fetches the user again. The answer comes back through onGetUserSuccess, which updates
        // the map and the drawer without building the tabs a second time.
        presenter.getUser();
    }

    // ---- Wi-Fi

    /**
     * Shows the shop networks around whose BSSIDs come in the broadcast.
     */
    private final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The BSSID array can be null, and it is passed to the dialog as it is.
            String[] bssids = intent.getStringArrayExtra(WifiDialogFragment.EXTRA_MATCHING_BSSIDS);
            Timber.d("onReceive: available wifi " + (bssids == null ? 0 : bssids.length));
            // A broadcast that comes while the dialog is already showing opens nothing new.
            if (getSupportFragmentManager().findFragmentByTag(WIFI_DIALOG_TAG) == null) {
                WifiDialogFragment.newInstance(bssids).show(getSupportFragmentManager(), WIFI_DIALOG_TAG);
            }
        }
    };

    // ---- Drawer

    private void initDrawer() {
        drawer = new DrawerBuilder()
                .withActivity(this)
                .withSelectedItem(-1)
                .withDrawerItems(buildDrawerItems(null))
                .withOnDrawerItemClickListener(this::onDrawerItemClick)
                .build();
    }

    /**
     * The admin panel is there only for a user who administers a coffee house or is invited to.
     */
    private List<IDrawerItem> buildDrawerItems(User user) {
        List<IDrawerItem> items = new ArrayList<>();
        items.add(drawerItem(DRAWER_PROFILE, R.string.drawer_profile));
        items.add(drawerItem(DRAWER_INVITED_FRIENDS, R.string.drawer_invited_friends));
        items.add(drawerItem(DRAWER_NOTIFICATION_HISTORY, R.string.drawer_notification_history));
        // && binds tighter than ||, so the admin item needs a non-empty admin list or a positive
        // request count. Example: an empty list with 2 requests adds the item. A null user, as in
        // initDrawer, never gets it.
        if (user != null && (user.getAdminInCoffeeHouses() != null && !user.getAdminInCoffeeHouses().isEmpty()
                || user.getAdminRequestsCount() > 0)) {
            items.add(drawerItem(DRAWER_ADMIN_PANEL, R.string.drawer_admin_panel));
        }
        items.add(new CDividerDrawerItem());
        items.add(drawerItem(DRAWER_LOG_OUT, R.string.drawer_log_out));
        return items;
    }

    private IDrawerItem drawerItem(long identifier, int nameRes) {
        return new PrimaryDrawerItem()
                .withIdentifier(identifier)
                .withName(nameRes)
                .withSelectable(false);
    }

    /**
     * Returning false lets the drawer close after the click.
     */
    private boolean onDrawerItemClick(View view, int position, IDrawerItem drawerItem) {
        long identifier = drawerItem.getIdentifier();
        if (identifier == DRAWER_PROFILE) {
            openSettings(SettingsActivity.TAG_EDIT_PROFILE);
        } else if (identifier == DRAWER_INVITED_FRIENDS) {
            openSettings(SettingsActivity.TAG_INVITED_FRIENDS);
        } else if (identifier == DRAWER_NOTIFICATION_HISTORY) {
            openSettings(SettingsActivity.TAG_NOTIFICATION_HISTORY);
        } else if (identifier == DRAWER_ADMIN_PANEL) {
            openSettings(SettingsActivity.TAG_ADMIN_PANEL);
        } else if (identifier == DRAWER_LOG_OUT) {
            logOut();
        }
        return false;
    }

    private void openSettings(String fragmentTag) {
        startActivity(SettingsActivity.buildLaunchIntentWithFragmentTag(this, fragmentTag));
    }

    /**
     * Signs out, forgets the server token, stops the Wi-Fi check-in and returns to sign-in.
     */
    private void logOut() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // Either value may be null or empty, and then the analytics call gets a null provider.
        // Otherwise only the first provider is sent.
        List<String> providers = firebaseUser != null ? firebaseUser.getProviders() : null;
        analyticUtils.sendAuthorizationAnalytics(AnalyticUtils.LOG_OUT,
                providers != null && !providers.isEmpty() ? providers.get(0) : null);

        // The analytics call comes before signOut because getCurrentUser returns null once the
        // user is signed out.
        FirebaseAuth.getInstance().signOut();
        presenter.logOut();
        Intent logOutIntent = new Intent(Constants.ACTION_LOG_OUT);
        // setPackage limits delivery of the log-out broadcast to this app's own receivers.
        logOutIntent.setPackage(getPackageName());
        sendBroadcast(logOutIntent);

        Intent intent = new Intent(this, AuthActivity.class);
        // Clearing the task means that pressing back on the sign-in screen cannot return to the
        // main screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
