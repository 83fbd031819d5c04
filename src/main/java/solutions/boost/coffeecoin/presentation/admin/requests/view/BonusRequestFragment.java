/*
 * Shows an admin the pending requests for one coffee shop, lets them accept or decline each one,
 * and keeps the host activity informed of the request count. The shop ID comes from the arguments
 * set by newInstance. onStart and pull-to-refresh ask the presenter to load the list, and the
 * presenter answers through the BonusRequestView callbacks. Tapping a row stores the request in
 * currentRequestModel and opens a dialog with this fragment as its target. The dialog result
 * arrives in onActivityResult, which sends a confirm or reject to the presenter and logs
 * analytics. A broadcast receiver inserts new requests for the same shop, and an adapter observer
 * updates the empty text and the count.
 */
package solutions.boost.coffeecoin.presentation.admin.requests.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.RequestModel;
import solutions.boost.coffeecoin.presentation.admin.requests.adapter.BonusRequestAdapter;
import solutions.boost.coffeecoin.presentation.admin.requests.presenter.BonusRequestPresenter;
import solutions.boost.coffeecoin.presentation.common.view.BaseFragment;
import solutions.boost.coffeecoin.presentation.custom.SimpleDividerItemDecoration;
import solutions.boost.coffeecoin.presentation.dialogs.BonusRequestAdminDialog;
import solutions.boost.coffeecoin.presentation.dialogs.FreeCoffeeRequestAdminDialog;
import solutions.boost.coffeecoin.utils.AnalyticUtils;
import solutions.boost.coffeecoin.utils.NetworkUtils;
import solutions.boost.coffeecoin.utils.Constants;

import timber.log.Timber;

public class BonusRequestFragment extends BaseFragment implements BonusRequestView {

    /**
     * Request codes given to setTargetFragment for the two dialogs; onActivityResult acts only on
     * these two.
     */
    public static final int RC_BONUS = 9746;
    public static final int RC_FREE = 3412;
    /**
     * The same value goes to the adapter's setRequestExpirationTime and to the free-coffee dialog,
     * so both use one expiry setting.
     */
    public static final long FREE_REQ_EXP_TIME = 30000;
    public static final String EXTRA_COFFEE_SHOP_ID = "EXTRA_COFFEE_SHOP_ID";

    @Inject
    Provider<BonusRequestPresenter> presenterProvider;

    @BindView(R.id.rv_requests)
    RecyclerView mRvRequests;
    @BindView(R.id.tv_empty_list)
    TextView mTvEmptyList;
    @BindView(R.id.sw_refresh_requests)
    SwipeRefreshLayout swRefreshRequests;
    /**
     * Last list passed to successLoadRequestModelList; removals search and edit this list, and it
     * stays null until the first load succeeds.
     */
    private List<RequestModel> requestModelList;

    private BonusRequestAdapter adapter;
    @InjectPresenter
    BonusRequestPresenter presenter;
    private RequestCountChangeListener requestCountChangeListener;

    private Unbinder unbinder;
    /**
     * The request whose dialog is open; it is saved across recreation under SAVED_REQUEST and
     * cleared after each dialog result.
     */
    private RequestModel currentRequestModel;
    private String coffeeShopId;

    @ProvidePresenter
    BonusRequestPresenter providePresenter() {
        return presenterProvider.get();
    }

    public static BonusRequestFragment newInstance(String coffeeshopId) {
        // The shop ID travels in the arguments so onCreate can read it back, including after the
        // system recreates the fragment.
        Bundle args = new Bundle();
        args.putString(EXTRA_COFFEE_SHOP_ID, coffeeshopId);
        BonusRequestFragment fragment = new BonusRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement RequestCountChangeListener; a failed cast becomes an
        // IllegalStateException that names the context.
        try {
            requestCountChangeListener = (RequestCountChangeListener) context;
        } catch (Exception e) {
            throw new IllegalStateException(String.format("%s must implement %s", context, RequestCountChangeListener.class.getSimpleName()));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, which newInstance guarantees.
        coffeeShopId = getArguments().getString(EXTRA_COFFEE_SHOP_ID);
        restoreState(savedInstanceState);
        initAnalytics();
    }

    private BroadcastReceiver requestUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The model is read under the simple name of the RequestModel class.
            RequestModel requestModel = intent.getParcelableExtra(RequestModel.class.getSimpleName());
            Timber.d("onReceive: requestmodel: " + requestModel + " openedCoffeeShopId = " + coffeeShopId);
            // Inserts only requests for the shown shop; TextUtils.equals treats two nulls as
            // equal.
            if (TextUtils.equals(requestModel.getCoffeeHouseID(), coffeeShopId)){
                adapter.insertRequestModel(requestModel);
            }
        }
    };

    private void registerForRequestUpdates(){
        Timber.d("registerForRequestUpdates: ");
        IntentFilter filter = new IntentFilter(Constants.ACTION_NEW_REQUEST_BROADCAST);
        // Not exported, so no other app can hand in a request: by flag from API 33, below it by the
        // app's signature permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(requestUpdateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(requestUpdateReceiver, filter,
                    getActivity().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            Timber.d("onRefresh: ");
            // Pull-to-refresh reloads the whole list; the spinner stops in the success or error
            // callback.
            presenter.getRequestList(coffeeShopId);
        }
    };

    private AnalyticUtils analyticUtils;

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the pending request so a dialog result that arrives after recreation still
            // knows which request it applies to.
            currentRequestModel = savedInstanceState.getParcelable("SAVED_REQUEST");
        }
    }

    private void initAnalytics() {
        analyticUtils = new AnalyticUtils();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bonus_requests, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("SAVED_REQUEST", currentRequestModel);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before setupRecyclerView and the refresh listener use them.
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
        // Registered once per view and unregistered in onDestroyView, which keeps the two calls
        // paired; unregistering a receiver that is not registered throws.
        registerForRequestUpdates();
        swRefreshRequests.setOnRefreshListener(refreshListener);
    }

    private void hideRefreshing() {
        swRefreshRequests.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("onStart: ");
        // Reloads on every start, so returning to the screen always refreshes the list.
        presenter.getRequestList(coffeeShopId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(requestUpdateReceiver);
        // The adapter field outlives the view, so its observer is removed here; the next
        // setupRecyclerView creates a new adapter and registers the observer again.
        adapter.unregisterAdapterDataObserver(adapterDataObserver);
        unbinder.unbind();
    }

    private BonusRequestAdapter.OnClickListener adapterClickListener = new BonusRequestAdapter.OnClickListener() {
        @Override
        public void onClickRoot(int pos, RequestModel requestModel) {
            // Ignores clicks reported with NO_POSITION, where the row has no adapter position.
            if (pos != RecyclerView.NO_POSITION) {
                currentRequestModel = requestModel;
                showRequestAdminDialog(requestModel);
            }
        }
    };

    private void showRequestAdminDialog(RequestModel requestModel) {
        // Any type other than "COIN" opens the free-coffee dialog.
        if (TextUtils.equals(requestModel.getType(), "COIN")) {
            showCoinRequestDialog(requestModel);
        } else {
            showFreeRequestDialog(requestModel);
        }
    }

    private void showCoinRequestDialog(RequestModel requestModel) {
        BonusRequestAdminDialog dialog = BonusRequestAdminDialog.newInstance(requestModel);
        dialog.setTargetFragment(this, RC_BONUS);
        dialog.show(getFragmentManager(), null);
    }

    private void showFreeRequestDialog(RequestModel requestModel) {
        FreeCoffeeRequestAdminDialog freeCoffeeDialog = FreeCoffeeRequestAdminDialog
                .newInstance(requestModel, FREE_REQ_EXP_TIME);
        freeCoffeeDialog.setTargetFragment(this, RC_FREE);
        freeCoffeeDialog.show(getFragmentManager(), null);
    }

    private void setupRecyclerView() {
        adapter = new BonusRequestAdapter();
        adapter.setRequestExpirationTime(FREE_REQ_EXP_TIME);
        adapter.setOnClickListener(adapterClickListener);
        adapter.registerAdapterDataObserver(adapterDataObserver);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        mRvRequests.setLayoutManager(linearLayoutManager);
        mRvRequests.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        ((SimpleItemAnimator) mRvRequests.getItemAnimator()).setSupportsChangeAnimations(true);
        mRvRequests.setAdapter(adapter);
    }

    private void updateEmptyState() {
        // The empty text is visible only when the adapter holds zero items.
        boolean isEmptyList = adapter.getItemCount() == 0;
        mTvEmptyList.setVisibility(isEmptyList ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A dialog returning RESULT_OK accepts the request, and any other result code rejects it.
        // Example: RC_FREE with RESULT_CANCELED calls rejectRequest and logs action 2.
        if (requestCode == RC_BONUS || requestCode == RC_FREE) {
            // When offline, only a toast is shown and nothing is sent; the pending request is
            // still cleared below, so the choice is dropped.
            if (isNetworkAvailable()) {
                if (currentRequestModel == null) {
                    Timber.e("onActivityResult: mCurrentRequestModel == null");
                    return;
                }
                if (resultCode == Activity.RESULT_OK) {
                    presenter.confirmRequest(currentRequestModel.getRequestID());
                    sendAdminAction(currentRequestModel, 1);
                } else {
                    presenter.rejectRequest(currentRequestModel.getRequestID());
                    sendAdminAction(currentRequestModel, 2);
                }
            } else {
                showOfflineToast();
            }
        }
        // Cleared after every result, including unrelated request codes, so a later result cannot
        // reuse a stale request.
        currentRequestModel = null;
    }

    @Override
    public void successLoadRequestModelList(List<RequestModel> requestModelList) {
        Timber.d("successLoadRequestModelList: " + requestModelList);
        // Kept so removeRequestById can find rows by ID.
        this.requestModelList = requestModelList;
        adapter.setRequestModelList(requestModelList);
        hideRefreshing();
    }

    @Override
    public void errorRejectRequest(String errMsg) {
        // The network state picks the message: online shows the decline error and logs errMsg,
        // while offline shows only the offline toast.
        if (isNetworkAvailable()) {
            makeToast(getString(R.string.err_send_bonus_decline));
            Timber.e(" errorRejectRequest " + errMsg);
        } else {
            showOfflineToast();
        }
    }

    private boolean isNetworkAvailable() {
        return NetworkUtils.isOnline(getActivity());
    }

    @Override
    public void errorConfirmRequest(String errMsg) {
        if (isNetworkAvailable()) {
            makeToast(getString(R.string.err_send_bonus_accept));
            Timber.e("errorConfirmRequest " + errMsg);
        } else {
            showOfflineToast();
        }
    }

    @Override
    public void successConfirmRequest(String requestID) {
        Timber.d("successConfirmRequest: " + requestID);
        // Confirmed and rejected requests leave the list the same way.
        removeRequestById(requestID);
    }

    @Override
    public void successRejectRequest(String requestID) {
        Timber.d("successRejectRequest: " + requestID);
        removeRequestById(requestID);
    }

    @Override
    public void displayRequestListLoadingError(String errMsg) {
        hideRefreshing();
        if (isNetworkAvailable()) {
            makeToast(getString(R.string.err_load_bonus_list));
            Timber.e("displayRequestListLoadingError: " + errMsg);
        } else {
            showOfflineToast();
        }
        // Runs after a failed load so the empty text matches whatever the adapter still holds.
        updateEmptyState();
    }

    private void removeRequestById(String requestID) {
        int position = indexOfRequest(requestID);
        // An ID that is not found, or a list that was never loaded, gives -1 and changes nothing.
        if (position != -1) {
            requestModelList.remove(position);
            adapter.notifyItemRemoved(position);
            // Notifies from the removed index through the rest of the list so later rows rebind to
            // their new positions.
            adapter.notifyItemRangeChanged(position, requestModelList.size());
        }
    }

    private int indexOfRequest(String requestID) {
        // Linear scan by request ID; for example, IDs [a, b, c] searched for "b" give 1.
        if (requestModelList != null) {
            for (int i = 0; i < requestModelList.size(); i++) {
                if (TextUtils.equals(requestModelList.get(i).getRequestID(), requestID)) {
                    return i;
                }
            }
        } else {
            return -1;
        }
        return -1;
    }

    // action: 1 = accepted, 2 = declined
    private void sendAdminAction(RequestModel requestModel, int action) {
        String actionName = actionName(action);
        String coffeeID = requestModel.getCoffeeHouseID();

        // Only "COIN" and "FREE" send analytics; any other type sends nothing.
        switch (requestModel.getType()) {
            case "COIN":
                analyticUtils.sendCoffeeCoinAdminRequestAction(coffeeID, actionName);
                break;
            case "FREE":
                analyticUtils.sendGoldCoinAdminRequestAction(coffeeID, actionName);
                break;
        }
    }

    private String actionName(int action) {
        String actionName = null;
        // Any action other than 1 or 2 yields null.
        switch (action) {
            case 1:
                actionName = AnalyticUtils.REQUEST_ACCEPTED;
                break;
            case 2:
                actionName = AnalyticUtils.REQUEST_DECLINED;
                break;
        }
        return actionName;
    }

    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyState();
            // Each change updates the empty text and reports the adapter's item count to the host
            // activity.
            requestCountChangeListener.onRequestCountChanged(adapter.getItemCount());
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyState();
            requestCountChangeListener.onRequestCountChanged(adapter.getItemCount());
            // After an insertion the count is at least one, so the last index is valid; the list
            // scrolls to it.
            mRvRequests.smoothScrollToPosition(adapter.getItemCount() - 1);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyState();
            requestCountChangeListener.onRequestCountChanged(adapter.getItemCount());
        }
    };

    /**
     * Implemented by the host activity and checked in onAttach; it receives the item count after
     * each adapter change.
     */
    public interface RequestCountChangeListener {

        void onRequestCountChanged(int count);
    }

}
