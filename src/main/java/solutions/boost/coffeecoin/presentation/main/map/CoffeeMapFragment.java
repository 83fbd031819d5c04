/*
 * Shows coffee shops as clustered Google Map pins whose icon reflects how close the user is to a
 * free coffee, and opens shop details from a pin's info window. Callers supply a shop list and a
 * user through addShopList and addUser. Once both are present and the cluster manager exists, one
 * AbstractMarker per shop goes into the ClusterManager, whose renderer picks a pin bitmap from the
 * coin ratio. The map-ready callback routes marker, camera and info-window events through the
 * ClusterManager back into this fragment's listeners. An item click records the shop that the
 * custom info window then shows, with its avatar loaded by Glide.
 */
package solutions.boost.coffeecoin.presentation.main.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import dagger.android.support.AndroidSupportInjection;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.AbstractMarker;
import solutions.boost.coffeecoin.domain.model.CoffeeShop;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.global.event.LocationSettingsConfiguredEvent;
import solutions.boost.coffeecoin.presentation.details.view.DetailActivity;
import solutions.boost.coffeecoin.utils.BitmapUtils;
import solutions.boost.coffeecoin.utils.Constants;
import solutions.boost.coffeecoin.utils.NetworkUtils;

import timber.log.Timber;

public class CoffeeMapFragment extends SupportMapFragment implements
        ClusterManager.OnClusterClickListener<AbstractMarker>,
        ClusterManager.OnClusterItemClickListener<AbstractMarker>,
        ClusterManager.OnClusterItemInfoWindowClickListener<AbstractMarker> {

    /**
     * Camera animation length in milliseconds, passed to animateCamera.
     */
    public static final int ANIMATE_CAMERA_DURATION = 3000;
    /**
     * Street-level zoom used when centering on the user's location.
     */
    public static final int ANIMATE_CAMERA_ZOOM = 17;
    /**
     * Set on each item click to whether the user's coins reach the exchange threshold; for
     * example, 10 coins with 10 needed gives true.
     */
    private boolean freeCoffeeAvailable;
    /**
     * Icon for groups of two or more nearby shops; decoded once in onCreate.
     */
    private Bitmap coffeeGroupPinBitmap;
    private ClusterManager<AbstractMarker> clusterManager;
    private GoogleMap googleMap;
    private Location lastLocation;
    private CoffeeShop coffeeShop;
    private List<CoffeeShop> coffeeShops;
    private User user;
    private Toast toast;
    /**
     * Starts true so the first known location centers the camera. The animation callback clears it
     * on finish and restores it on cancel, so centering happens once per fragment unless
     * interrupted.
     */
    private boolean shouldAnimateCamera = true;
    /**
     * Holds six pins in fixed order: indexes 0–4 for progress buckets 0%, 1–25, 25–50, 50–75 and
     * 75–100, and index 5 for the free-coffee pin. getBitmapForMarker depends on this order.
     */
    private List<Bitmap> pinBitmaps = new ArrayList<>();

    /**
     * Stores the bonus count in the fragment arguments under "USER_BONUS_COUNT", which the
     * framework keeps across fragment recreation.
     */
    public static CoffeeMapFragment newInstance(int userBonusCount) {

        Bundle args = new Bundle();
        args.putInt("USER_BONUS_COUNT", userBonusCount);
        CoffeeMapFragment fragment = new CoffeeMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, the order dagger.android expects for fragments.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bitmaps are prepared before requesting the map, because the renderer reads pinBitmaps as
        // soon as items are rendered.
        initBitmaps();
        getMapAsync(onMapReadyCallback);
        // The first onResume then sees the fragment already registered and skips registering,
        // which avoids EventBus's exception on double registration.
        EventBus.getDefault().register(this);
    }

    private void initBitmaps() {
        coffeeGroupPinBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_coffee_group_pin);
        pinBitmaps.add(BitmapUtils.getBitmapFromVectorDrawable(getContext(), R.drawable.ic_pin_0_percent));
        pinBitmaps.add(BitmapUtils.getBitmapFromVectorDrawable(getContext(), R.drawable.ic_pin_01_25));
        pinBitmaps.add(BitmapUtils.getBitmapFromVectorDrawable(getContext(), R.drawable.ic_pin_25_50));
        pinBitmaps.add(BitmapUtils.getBitmapFromVectorDrawable(getContext(), R.drawable.ic_pin_50_75));
        pinBitmaps.add(BitmapUtils.getBitmapFromVectorDrawable(getContext(), R.drawable.ic_pin_75_100));
        createFreeCoffeePin();
    }

    /**
     * Must run after the five vector pins are added, since it reads index 0 for the target size;
     * the scaled result becomes index 5.
     */
    private void createFreeCoffeePin() {
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_pin_free_coffee);
        // The raster free-coffee icon is resized to the first vector pin's dimensions so all item
        // pins share one size.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, pinBitmaps.get(0).getWidth(), pinBitmaps.get(0).getHeight(), true);
        pinBitmaps.add(scaledBitmap);
    }

    @SuppressLint("MissingPermission")
    private void setupMap(GoogleMap map) {
        googleMap = map;
        // Removes any markers from a previous map session before new listeners and items are
        // attached.
        googleMap.clear();
        // The my-location layer is enabled only with fine-location permission. Otherwise it waits
        // for onLocationPermissionGranted.
        if (hasLocationPermission(getContext())) {
            googleMap.setMyLocationEnabled(true);
        }
        // Returning false keeps the map's default behavior of moving the camera to the user's
        // location.
        googleMap.setOnMyLocationButtonClickListener(() -> false);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setZoomControlsEnabled(true);

        setMapStyle();
    }

    private boolean hasLocationPermission(Context context) {
        return (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * A style JSON that fails to parse or a missing raw resource is only logged; the map keeps its
     * default look.
     */
    private void setMapStyle() {
        try {
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(this.getActivity(), R.raw.retro_style));

            if (!success) {
                Timber.e("Style parsing failed !");
            }
        } catch (Resources.NotFoundException e) {
            Timber.e("Can't find style. Error: ", e);
        }
    }

    private void setUpClusterManager() {
        // Requires googleMap to be set, so setupMap must run first.
        clusterManager = new ClusterManager<>(getActivity(), googleMap);

        clusterManager.setRenderer(new MarkerClusterRenderer(getActivity().getApplicationContext(), googleMap, clusterManager));
        clusterManager.setAnimation(true);
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        clusterManager.setOnClusterItemInfoWindowClickListener(this);
        // The map holds only one listener of each kind. Handing all three to the ClusterManager
        // lets it re-cluster when the camera stops and dispatch marker and info-window clicks to
        // this fragment's cluster listeners.
        googleMap.setOnMarkerClickListener(clusterManager);
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnInfoWindowClickListener(clusterManager);
    }

    private void setUpInfoWindowAdapter() {
        googleMap.setInfoWindowAdapter(new MarkerInfoAdapter(LayoutInflater.from(getActivity())));
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume: " + EventBus.getDefault().isRegistered(this));
        // After onPause unregistered the fragment, this registers it again; the check skips the
        // case where onCreate already registered it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroy: ");
        // Removes all items and re-clusters so the rendered markers are taken off the map as well.
        if (clusterManager != null) {
            clusterManager.clearItems();
            clusterManager.cluster();
        }
    }

    /**
     * Delivered on the main thread, as the map's my-location layer requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionGrantedEvent(LocationSettingsConfiguredEvent locationSettingsConfiguredEvent) {
        Timber.d("onPermissionGrantedEvent: ");
        onLocationPermissionGranted();
    }

    @SuppressLint("MissingPermission")
    public void onLocationPermissionGranted() {
        // If the map isn't ready yet, nothing happens here; setupMap enables the layer later when
        // permission is held.
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    /**
     * The location is kept even if the map isn't ready, so onMapReady can center on it later.
     */
    public void onLocationFound(Location location) {
        lastLocation = location;
        Timber.d("onLocationFound: !!!");
        if (googleMap != null && shouldAnimateCamera) {
            animateCameraTo(location);
        }
    }

    private void animateCameraTo(Location location) {
        LatLng cameraFocus = new LatLng(location.getLatitude(), location.getLongitude());
        // On onFinish, further location updates no longer move the camera. On onCancel, for
        // example when the user drags the map mid-animation, the next update tries again.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cameraFocus, ANIMATE_CAMERA_ZOOM), ANIMATE_CAMERA_DURATION, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                shouldAnimateCamera = false;
            }

            @Override
            public void onCancel() {
                shouldAnimateCamera = true;
            }
        });
    }

    /**
     * Fits the camera to the bounding box of every shop in the cluster, with 100 px padding. For
     * example, two shops a few streets apart zoom in until both are in view.
     */
    @Override
    public boolean onClusterClick(Cluster<AbstractMarker> cluster) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (ClusterItem item : cluster.getItems()) {
            builder.include(item.getPosition());
        }
        final LatLngBounds bounds = builder.build();
        try {
            // Exceptions from the camera update, such as calling it before the map view is laid
            // out, are printed and swallowed.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True consumes the click, so the map's default marker handling doesn't run for group
        // pins.
        return true;
    }

    @Override
    public void onClusterItemInfoWindowClick(AbstractMarker abstractMarker) {
        // The detail screen opens only when online. It receives the marker's key and the literal
        // source label "Map"; otherwise a toast warns the user.
        if (NetworkUtils.isOnline(getActivity())) {
            startActivity(DetailActivity.buildLaunchIntent(getActivity(), abstractMarker.getKey(), "Map"));
        } else {
            showToast(R.string.offline_warn);
        }
    }

    private void showToast(int resId) {
        // Cancels the previous toast so repeated warnings replace it instead of queuing up.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT);
        // Text toasts have no view for apps targeting API 30 and up.
        TextView v = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        if (v != null) {
            v.setGravity(Gravity.CENTER);
        }

        toast.show();
    }

    /**
     * Returning false lets the map do its default handling: center on the marker and show its info
     * window. That is why the shop must be stored first, because the info window reads coffeeShop
     * rather than the marker.
     */
    @Override
    public boolean onClusterItemClick(AbstractMarker abstractMarker) {
        Timber.d("onClusterItemClick: ");
        setCoffeeShop(abstractMarker.getCoffeeShop());
        setFreeCoffeeAvailable(abstractMarker.getUser().getCoins() >= abstractMarker.getUser().getCoinsToExchange());
        return false;
    }

    private void setCoffeeShop(CoffeeShop coffeeShop) {
        this.coffeeShop = coffeeShop;
    }

    public void setFreeCoffeeAvailable(boolean freeCoffeeAvailable) {
        this.freeCoffeeAvailable = freeCoffeeAvailable;
    }

    /**
     * The list replaces any earlier one, and all markers are rebuilt.
     */
    public void addShopList(List<CoffeeShop> shopList) {
        Timber.d("addShopList: ");
        coffeeShops = shopList;
        updateClusterItems();
    }

    public void addUser(User user) {
        Timber.d("addUser: user = " + user);
        this.user = user;
        updateClusterItems();
    }

    /**
     * Does nothing until both a user and a shop list have arrived, in either order. Each later
     * call clears and re-adds every marker, one per shop, all sharing the same user.
     */
    private void updateClusterItems() {
        if (user != null && coffeeShops != null) {
            Timber.d("addItems: 1 mUser = " + user.toString());
            clearMarkers();
            // Before the map is ready the cluster manager is null, so items are logged as skipped
            // and not kept.
            if (clusterManager != null) {
                for (CoffeeShop shop : coffeeShops) {
                    AbstractMarker item = new AbstractMarker(shop.getKey(), shop, user);
                    clusterManager.addItem(item);
                    Timber.d("addItem: " + item);
                }

                // Items added to a ClusterManager appear on the map only after cluster() runs.
                clusterManager.cluster();
            } else {
                Timber.e("addItems: mClusterManager == null items not added to map");
            }
        }
    }

    private void clearMarkers() {
        try {
            if (clusterManager != null) {
                clusterManager.clearItems();
                clusterManager.cluster();
            }
            Timber.d("clearMarkers: ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isFreeCoffeeAvailable() {
        return freeCoffeeAvailable;
    }

    /**
     * Draws single shops with progress pins and groups with the group icon; uses the fragment's
     * bitmaps directly.
     */
    private class MarkerClusterRenderer extends DefaultClusterRenderer {

        @Override
        protected void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
            // The cast holds because updateClusterItems adds only AbstractMarker items to this
            // manager.
            renderMarker((AbstractMarker) item, markerOptions);
        }

        MarkerClusterRenderer(Context context, GoogleMap map, ClusterManager<AbstractMarker> clusterManager) {
            super(context, map, clusterManager);
        }

        protected void renderMarker(AbstractMarker item, MarkerOptions markerOptions) {
            markerOptions.title(item.getCoffeeShop().getName());
            Bitmap bitmapForMarker = getBitmapForMarker(item);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmapForMarker));
        }

        @Override
        protected void onBeforeClusterRendered(Cluster cluster, MarkerOptions markerOptions) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(coffeeGroupPinBitmap));
        }

        @Override
        protected boolean shouldRenderAsCluster(Cluster cluster) {
            // Two or more items at a clustering position form a group pin; a lone item is drawn
            // with its own pin.
            return cluster.getSize() > 1;
        }

        private Bitmap getBitmapForMarker(AbstractMarker abstractMarker) {
            int coinsToExchange = abstractMarker.getUser().getCoinsToExchange();
            int userBonuses = abstractMarker.getUser().getCoins();

            // Coins over the threshold, scaled by TO_PERCENT, then truncated toward zero by the
            // int cast.
            int bonusPercent = (int) ((float) userBonuses / coinsToExchange * Constants.TO_PERCENT);
            Timber.d("getBitmapForClusterItem: bonusPercent: " + bonusPercent);

            // Traced: a percent of 0 gives index 0, 30 falls in 25–50 and gives index 2, and 99
            // gives index 4.
            if (bonusPercent == 0) {
                return pinBitmaps.get(0);
            } else if (bonusPercent >= 1 && bonusPercent < 25) {
                return pinBitmaps.get(1);
            } else if (bonusPercent >= 25 && bonusPercent < 50) {
                return pinBitmaps.get(2);
            } else if (bonusPercent >= 50 && bonusPercent < 75) {
                return pinBitmaps.get(3);
            } else if (bonusPercent >= 75 && bonusPercent < 100) {
                return pinBitmaps.get(4);
            } else {
                // Reached at 100 or more, meaning enough coins for a free coffee, and also for any
                // negative percent.
                return pinBitmaps.get(5);
            }
        }
    }

    /**
     * Order matters: the map must be stored and styled before the cluster manager takes over its
     * listeners, and both before the info window adapter is set.
     */
    private OnMapReadyCallback onMapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap googleMap) {
            Timber.d("onMapReady: ");
            setupMap(googleMap);
            setUpClusterManager();
            setUpInfoWindowAdapter();
            if (!NetworkUtils.isOnline(getActivity())) {
                showToast(R.string.offline_warn);
            }


            // Covers a location that arrived before the map was ready and whose centering is still
            // pending.
            if (lastLocation != null && shouldAnimateCamera) {
                animateCameraTo(lastLocation);
            }
        }
    };

    /**
     * Builds the custom info window for the currently selected shop. It inflates and rebinds its
     * views each time a window is requested.
     */
    class MarkerInfoAdapter implements GoogleMap.InfoWindowAdapter {

        @BindView(R.id.iv_coffee_shop_photo_info) CircleImageView ivShopAvatar;
        @BindView(R.id.tv_coffee_shop_name_info) TextView tvShopName;
        @BindView(R.id.tv_coffee_shop_location_info) TextView tvShopLocation;

        private final LayoutInflater inflater;
        private View infoWindowView;

        MarkerInfoAdapter(LayoutInflater layoutInflater) {
            inflater = layoutInflater;
        }

        @Override
        public View getInfoContents(Marker marker) {
            // Never consulted, because getInfoWindow always returns a view and the map uses that
            // as the whole window.
            return null;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            Timber.d("getInfoWindow: isFreeCoffeeAvailable(): " + isFreeCoffeeAvailable());
            // A fresh view is inflated on each request, and ButterKnife rebinds the three fields
            // to it.
            infoWindowView = inflater.inflate(R.layout.marker_info, null, false);
            ButterKnife.bind(this, infoWindowView);
            loadShopAvatar(marker);
            return infoWindowView;
        }

        private void loadShopAvatar(final Marker marker) {

            // Uses the shop stored by the last item click, not the marker's own data. The map
            // draws info windows as a one-time snapshot, so an asynchronously loaded avatar needs
            // the window shown again.
            Glide.with(getActivity())
                    .asBitmap()
                    .load(coffeeShop.getAvatarUrl())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            // Re-show the info window so the freshly loaded avatar is drawn
                            if (dataSource != DataSource.MEMORY_CACHE || !isFirstResource) {
                                // Re-showing calls getInfoWindow again and starts a new load. That
                                // load comes synchronously from memory cache as the first
                                // resource, so the condition is false and the cycle stops after
                                // one refresh.
                                marker.showInfoWindow();
                            }
                            // False lets Glide go on to place the bitmap into ivShopAvatar.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target,
                                                    boolean isFirstResource) {
                            // A failed load is only logged; the window keeps showing name and
                            // location without the avatar.
                            if (e != null) e.printStackTrace();
                            return false;
                        }

                    }).into(ivShopAvatar);
            // Text is bound right after the load starts, so it is already in the window's first
            // snapshot.
            bindShopInfo();
        }

        private void bindShopInfo() {
            tvShopName.setText(coffeeShop.getName());
            tvShopLocation.setText(coffeeShop.getLocationString());
        }
    }
}
