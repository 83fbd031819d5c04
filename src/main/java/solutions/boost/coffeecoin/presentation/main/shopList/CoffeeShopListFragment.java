/*
 * Shows coffee shops in a RecyclerView with pull-to-refresh and opens a detail screen when one is
 * tapped. A single text view is reused for the location-permission hint, the offline warning and
 * the no-shops message, and whichever code last sets it wins. The host context must implement
 * LocationRefreshListener: pull-to-refresh and taps on the hint go out through it. Data comes in
 * through addShopList, onLocationFound and showOfflineWarn. The refresh spinner is stopped by a
 * FinishLocationRefreshEvent, which is received only between onResume and onPause, when the
 * fragment is registered on EventBus. An adapter observer keeps the empty text in step with the
 * item count.
 */
package solutions.boost.coffeecoin.presentation.main.shopList;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.CoffeeShop;
import solutions.boost.coffeecoin.global.event.FinishLocationRefreshEvent;
import solutions.boost.coffeecoin.presentation.common.view.BaseFragment;
import solutions.boost.coffeecoin.presentation.custom.SimpleDividerItemDecoration;
import solutions.boost.coffeecoin.presentation.details.view.DetailActivity;
import solutions.boost.coffeecoin.presentation.main.shopList.adapter.CoffeeShopListAdapter;
import solutions.boost.coffeecoin.utils.MainThreadUtils;
import solutions.boost.coffeecoin.utils.NetworkUtils;

import timber.log.Timber;

public class CoffeeShopListFragment extends BaseFragment {

    /**
     * Argument key under which newInstance(Location) stores the location as a parcelable.
     */
    public static final String EXTRA_LOCATION = "EXTRA_LOCATION";

    @BindView(R.id.rv_coffee_shop_list) RecyclerView rvCoffeeShops;
    @BindView(R.id.sw_refresh_location) SwipeRefreshLayout swRefreshLocation;
    @BindView(R.id.tv_empty_list) TextView tvEmptyList;

    private LocationRefreshListener refreshListener;
    private CoffeeShopListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Unbinder unbinder;

    /**
     * Position of the last item tapped while online, or NO_POSITION before any such tap;
     * isSelectedItemVisible compares it with the visible range.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement LocationRefreshListener, so the
        // field is non-null from attach onward.
        refreshListener = (LocationRefreshListener) context;
    }

    public static CoffeeShopListFragment newInstance() {
        Bundle args = new Bundle();

        CoffeeShopListFragment fragment = new CoffeeShopListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static CoffeeShopListFragment newInstance(Location location) {
        Bundle args = new Bundle();

        CoffeeShopListFragment fragment = new CoffeeShopListFragment();
        args.putParcelable(EXTRA_LOCATION, location);
        fragment.setArguments(args);

        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coffee_shop_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // The adapter and its observer are set up before the hint text is written; later changes
        // to the adapter replace that text with the no-shops message.
        setCoffeeShopAdapter();
        showLocationPermissionHint();

        swRefreshLocation.setOnRefreshListener(swipeRefreshListener);
    }


    /**
     * The hint is shown only while fine location permission is missing.
     */
    private void showLocationPermissionHint() {
        // Visibility is set from the permission check, while the hint text below is built whether
        // or not it is shown.
        tvEmptyList.setVisibility(lacksFineLocationAccess() ? View.VISIBLE : View.GONE);

        String hintText = getResources().getString(R.string.permission_message_location);
        // The limit of 4 keeps the rest of the string in the last part; for example "a b c d e"
        // gives ["a", "b", "c", "d e"]. The message therefore needs at least four space-separated
        // words, or hintWords[3] throws.
        String hintWords[] = hintText.split(" ", 4);
        // toHexString of an opaque ARGB int gives eight digits, with alpha first, and substring(2)
        // keeps RRGGBB; for example 0xFF112233 becomes "ff112233" and then "112233".
        String hexColor = Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.md_light_blue_600));
        // The first three words are coloured and the rest of the message stays plain.
        String hintHtml = "<font color=\"#" + hexColor.substring(2) + "\">"
                + hintWords[0] + " "
                + hintWords[1] + " "
                + hintWords[2] + "</font> "
                + hintWords[3];
        tvEmptyList.setText(Html.fromHtml(hintHtml));
    }


    private boolean lacksFineLocationAccess() {
        Timber.d("lacksFineLocationAccess: ");
        return ActivityCompat.checkSelfPermission(
                getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }


    private SwipeRefreshLayout.OnRefreshListener swipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Guards against a refresh gesture arriving while no host is attached.
            if (refreshListener != null) refreshListener.onLocationRefreshPulled();
        }
    };


    private void setCoffeeShopAdapter() {
        Timber.d("setCoffeeShopAdapter: ");
        adapter = new CoffeeShopListAdapter(shopClickListener);
        adapter.registerAdapterDataObserver(adapterObserver);

        layoutManager = new LinearLayoutManager(getContext());
        rvCoffeeShops.setLayoutManager(layoutManager);
        SimpleDividerItemDecoration divider = new SimpleDividerItemDecoration(getContext());
        rvCoffeeShops.addItemDecoration(divider);
        rvCoffeeShops.setAdapter(adapter);
    }


    private void setAdapterClickable(boolean clickable) {
        adapter.setClickable(clickable);
    }


    /**
     * Clicks are disabled at once to stop a double launch. When offline, a toast is shown and
     * clicks are re-enabled right away. Otherwise the position is recorded before
     * canUseSceneTransition reads it, and the detail screen is started with a shared-element
     * transition or a plain start.
     */
    private CoffeeShopListAdapter.OnItemClickListener shopClickListener = (shopKey, v, position) -> {
        setAdapterClickable(false);
        if (!NetworkUtils.isOnline(getActivity())) {
            showOfflineToast();
            setAdapterClickable(true);
        } else {
            selectedPosition = position;
            Intent intent = DetailActivity.buildLaunchIntent(getActivity(), shopKey, "List");
            if (canUseSceneTransition()) {
                startDetailWithTransition(intent, v);
            } else {
                startActivity(intent);
            }
            // Clicks come back on the main thread 1000 ms after the launch, whether or not the
            // transition ran.
            MainThreadUtils.postDelayed(() -> setAdapterClickable(true), 1000L);
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // The check avoids registering the same subscriber twice, which EventBus rejects with an
        // exception.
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
    public void onDestroyView() {
        super.onDestroyView();
        // The observer is removed before unbinding, because an adapter change afterwards would
        // otherwise reach a null tvEmptyList.
        adapter.unregisterAdapterDataObserver(adapterObserver);
        unbinder.unbind();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishLocationRefreshEvent(FinishLocationRefreshEvent event) {
        Timber.d("onFinishLocationRefreshEvent: ");
        // The spinner is turned off only if it is running, so an event with no pending refresh
        // does nothing.
        if (swRefreshLocation.isRefreshing()) swRefreshLocation.setRefreshing(false);
    }


    /**
     * Reacts to full changes, inserts and removals only; range-changed and move notifications
     * leave the empty state as it was.
     */
    private RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyState();
        }
    };
    

    private void updateEmptyState() {
        boolean isEmpty = adapter.getItemCount() == 0;
        tvEmptyList.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // The text is overwritten even when the view is hidden, replacing any permission hint or
        // offline warning.
        tvEmptyList.setText(getResources().getString(R.string.no_coffee_shop_in_region));
    }


    /**
     * Clicks go through the plain start when offline, when the tapped row is not fully on screen,
     * or below Lollipop.
     */
    private boolean canUseSceneTransition() {
        return NetworkUtils.isOnline(getContext())
                && isSelectedItemVisible()
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }


    /**
     * Only fully visible rows count; for example, with rows 2 to 6 fully shown, position 4 passes
     * and 7 fails. When no row is fully visible both calls return NO_POSITION (-1), and every real
     * position fails.
     */
    private boolean isSelectedItemVisible() {
        int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();

        return selectedPosition >= firstPosition && selectedPosition <= lastPosition;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void startDetailWithTransition(Intent intent, View viewToAnimate){
        // The tapped view's own transition name is used as the shared-element name.
        String transitionName = viewToAnimate.getTransitionName();

        ActivityOptionsCompat compat = ActivityOptionsCompat
                .makeSceneTransitionAnimation(getActivity(), viewToAnimate, transitionName);

        startActivity(intent, compat.toBundle());
    }


    @OnClick(R.id.tv_empty_list) void onLocationWarnClick() {
        // The host is asked to handle the warning only while permission is missing.
        if (lacksFineLocationAccess()) refreshListener.onLocationWarnMsgClick();
    }


    /**
     * Implemented by the host context: onLocationRefreshPulled comes from the swipe gesture, and
     * onLocationWarnMsgClick from tapping the text while fine location is denied.
     */
    public interface LocationRefreshListener {
        void onLocationRefreshPulled();

        void onLocationWarnMsgClick();
    }


    public void addShopList(List<CoffeeShop> shopList) {
        // The empty-state text updates through the adapter observer, not here.
        adapter.setItems(shopList);
    }


    public void onLocationFound() {
        // tvEmptyList is null before binding in onViewCreated and after unbind, so the call is
        // skipped then.
        if (tvEmptyList != null) tvEmptyList.setVisibility(View.GONE);
    }


    public void showOfflineWarn() {
        // The inline warning is shown only when the list is empty and the views are bound; in
        // every other case a toast is shown instead.
        if (adapter.getItemCount() == 0 && tvEmptyList != null) {
            tvEmptyList.setVisibility(View.VISIBLE);
            tvEmptyList.setText(getString(R.string.offline_warn));
        } else {
            showOfflineToast();
        }
    }

}
