package solutions.boost.coffeecoin.presentation.setting.adminPanel.view;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import solutions.boost.coffeecoin.CoffeeCoinApp;
import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.AdminRequest;
import solutions.boost.coffeecoin.presentation.common.view.BaseFragment;
import solutions.boost.coffeecoin.presentation.custom.CustomFontTextView;
import solutions.boost.coffeecoin.presentation.custom.SimpleDividerItemDecoration;
import solutions.boost.coffeecoin.presentation.dialogs.AdminFiredRequestDialog;
import solutions.boost.coffeecoin.presentation.dialogs.AdminRequestDialog;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.adapter.AdminRequestsAdapter;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.presenter.AdminPanelPresenter;
import solutions.boost.coffeecoin.utils.NetworkUtils;
import solutions.boost.coffeecoin.utils.UiUtils;

import timber.log.Timber;

/**
 * Lists admin requests and lets the user accept, decline, or fire an admin through dialogs; the
 * selected row is remembered across the asynchronous call so its result can update the list.
 */
public class AdminPanelFragment extends BaseFragment implements AdminFiredRequestDialog.OnFiredActionListener,
        AdminRequestDialog.OnRequestActionListener, AdminPanelView {

    public static final int DIALOG_REQUEST_CODE = 7;

    @Inject
    Provider<AdminPanelPresenter> presenterProvider;

    @InjectPresenter(type = PresenterType.LOCAL)
    AdminPanelPresenter presenter;

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.rl_toolbar_container)
    RelativeLayout rlToolbar;
    @BindView(R.id.rv_admin_requests)
    RecyclerView rvAdminRequests;
    @BindView(R.id.tv_empty_list)
    TextView tvEmptyList;
    @BindView(R.id.tv_header_title)
    CustomFontTextView tvHeaderTitle;

    private int selectedPosition;
    private boolean fired;
    private Unbinder unbinder;
    private AdminRequestsAdapter adapter;
    private AdminRequest selectedRequest;
    /**
     * Blocks a second row tap while a dialog is open; accept, decline, and dismiss clear it again,
     * but onFired does not.
     */
    private boolean clickEnabled = true;
    private AdminRequestsAdapter.OnRootClickListener rootClickListener = new AdminRequestsAdapter.OnRootClickListener() {
        @Override
        public void onClick(AdminRequest adminRequest, int position) {
            if (clickEnabled) {
                clickEnabled = false;
                Timber.d("onClick: " + adminRequest.getId());
                selectedRequest = adminRequest;
                selectedPosition = position;
                handleRequest(selectedRequest);
            }
        }
    };
    /**
     * Keeps the empty-list label in step with the adapter whenever items are set, inserted, or
     * removed.
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyView();
        }
    };

    /**
     * Builds the presenter through the injected provider so it gets its repository; the presenter
     * binder calls this.
     */
    @ProvidePresenter(type = PresenterType.LOCAL)
    AdminPanelPresenter providePresenter() {
        return presenterProvider.get();
    }

    @OnClick(R.id.iv_back)
    public void onBackBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Requests already ACCEPTED offer only the fire dialog; any other status offers accept or
     * decline. getStatus() must not be null.
     */
    private void handleRequest(AdminRequest request) {
        if (request.getStatus().equals(AdminRequestsAdapter.ADMIN_REQUEST_ACCEPTED)) {
            showFiredDialog(request);
        } else {
            showRequestDialog(request);
        }
    }

    public static AdminPanelFragment newInstance() {
        Bundle bundle = new Bundle();
        AdminPanelFragment fragment = new AdminPanelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens the panel with one request already chosen, so its dialog appears as soon as the view
     * is created.
     */
    public static AdminPanelFragment newInstance(AdminRequest adminRequest) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_ADMIN_REQUEST", adminRequest);
        AdminPanelFragment fragment = new AdminPanelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when created through the no-argument newInstance, in which case no dialog opens on
        // start. A recreated fragment takes back the request selected before, for its restored
        // dialog and the results replayed to it.
        selectedRequest = getArguments().getParcelable("EXTRA_ADMIN_REQUEST");
        if (savedInstanceState != null) {
            selectedRequest = savedInstanceState.getParcelable("SAVED_REQUEST");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("SAVED_REQUEST", selectedRequest);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_admin_requests, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        Timber.d("onViewCreated: ");
        setupHeader();
        setupAdapter();

        // Without a connection nothing is loaded and the progress bar stays hidden.
        if (NetworkUtils.isOnline(getActivity())) {
            pbLoading.setVisibility(View.VISIBLE);
            presenter.getAdminRequests();
        } else {
            showOfflineToast();
        }

        // A preset request opens its dialog on the first view only; a recreated view keeps its
        // restored dialog. Its row is found once the list loads.
        if (savedInstanceState == null && selectedRequest != null) handleRequest(selectedRequest);
    }

    private void setupHeader() {
        tvHeaderTitle.setText(getResources().getString(R.string.admin_panel_header));
        setupToolbarShadow();
    }

    private void setupToolbarShadow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UiUtils.initToolBarShadow(rlToolbar);
        }
    }

    private void setupAdapter() {
        Timber.d("setupAdapter: ");
        adapter = new AdminRequestsAdapter(rootClickListener);
        adapter.registerAdapterDataObserver(adapterDataObserver);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvAdminRequests.setLayoutManager(manager);
        rvAdminRequests.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        rvAdminRequests.setAdapter(adapter);
    }

    private void showRequestDialog(AdminRequest request) {
        AdminRequestDialog dialog = AdminRequestDialog.newInstance(request);
        // Makes this fragment the dialog's target, which is how the dialog reaches the listener
        // callbacks below.
        dialog.setTargetFragment(AdminPanelFragment.this, DIALOG_REQUEST_CODE);
        dialog.show(getActivity().getSupportFragmentManager(), null);
    }

    private void showFiredDialog(AdminRequest request) {
        AdminFiredRequestDialog dialog = AdminFiredRequestDialog.newInstance(request);
        dialog.setTargetFragment(AdminPanelFragment.this, DIALOG_REQUEST_CODE);
        dialog.show(getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter outlives the view, so the observer is removed here to stop it touching
        // unbound views.
        adapter.unregisterAdapterDataObserver(adapterDataObserver);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootClickListener = null;
    }

    @Override
    public void onAccept() {
        acceptRequest(selectedRequest);
        clickEnabled = true;
    }

    private void acceptRequest(AdminRequest request) {
        CoffeeCoinApp.getInstance().dismissFMNotification();
        presenter.confirmRequest(request.getId());
    }

    @Override
    public void onDecline() {
        CoffeeCoinApp.getInstance().dismissFMNotification();
        presenter.rejectRequest(selectedRequest.getId());
        clickEnabled = true;
    }

    @Override
    public void onDismiss() {
        clickEnabled = true;
    }

    /**
     * Sets fired before the call so the result toast uses the fired wording; showResultToast or a
     * failed call resets it.
     */
    @Override
    public void onFired() {
        fired = true;
        presenter.onAdminFired(selectedRequest.getCoffeeShop().getKey());
        Timber.d("onFired: ");
    }

    private void updateEmptyView() {
        boolean empty = adapter.getItemCount() == 0;
        tvEmptyList.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetAdminRequestsSuccess(List<AdminRequest> adminRequestList) {
        pbLoading.setVisibility(View.GONE);
        adapter.setItems(filterRequests(adminRequestList));
        // A preset or restored selection gets the position of its row in the list.
        for (int i = 0; selectedRequest != null && i < adminRequestList.size(); i++) {
            if (selectedRequest.getId().equals(adminRequestList.get(i).getId())) selectedPosition = i;
        }
    }

    // Drops requests that have no coffee shop attached
    private List<AdminRequest> filterRequests(List<AdminRequest> list) {
        for (Iterator<AdminRequest> iterator = list.iterator(); iterator.hasNext(); ) {
            AdminRequest request = iterator.next();
            if (request != null && request.getCoffeeShop() == null)
                iterator.remove();
        }
        return list;
    }

    @Override
    public void onGetAdminRequestsError(String message) {
        pbLoading.setVisibility(View.GONE);
        makeToast(R.string.err_load_admin_request_list);
        Timber.e("onGetAdminRequestsError: " + message);
    }

    /**
     * On success the row at selectedPosition is refreshed in place instead of removed, because an
     * accepted request stays on the list.
     */
    @Override
    public void onConfirmRequestsSuccess(boolean isSuccess) {
        if (isSuccess) {
            showAcceptedToast(selectedRequest);
            adapter.updateItem(selectedPosition);
        }

        Timber.d("onConfirmRequestsSuccess: ");
    }

    @Override
    public void onConfirmRequestsError(String message) {
        makeToast(R.string.err_send_admin_request_accept);
        Timber.e("onConfirmRequestsError: " + message);
    }

    /**
     * A successful reject removes the row at selectedPosition, which assumes the list has not
     * shifted since the tap.
     */
    @Override
    public void onRejectRequestsSuccess(boolean isSuccess) {
        if (isSuccess) {
            showResultToast(selectedRequest);
            adapter.removeItem(selectedPosition);
        }

        Timber.d("onRejectRequestsSuccess: ");
    }

    @Override
    public void onRejectRequestsError(String message) {
        makeToast(R.string.err_send_admin_request_decline);
        Timber.e("onRejectRequestsError: " + message);
    }

    @Override
    public void onFiredRequestsSuccess(boolean isSuccess) {
        if (isSuccess) {
            fired = true;
            showResultToast(selectedRequest);
            adapter.removeItem(selectedPosition);
        }
        Timber.d("onFiredRequestsSuccess: ");
    }

    @Override
    public void onFiredRequestsError(String message) {
        fired = false;
        makeToast(R.string.err_send_admin_fired_request);
        Timber.e("onFiredRequestsError: " + message);
    }

    /**
     * The fired flag picks the wording and is cleared afterwards, so the next decline shows the
     * declined message.
     */
    private void showResultToast(AdminRequest request) {
        if (request != null) {
            String name = request.getCoffeeShop().getName();
            String message;

            if (fired) {
                message = getString(R.string.admin_fired_toast, name);
                fired = false;
            } else {
                message = getString(R.string.admin_request_declined_toast, name);
            }

            makeToast(message);
        }
    }

    private void showAcceptedToast(AdminRequest request) {
        makeToast(getString(R.string.admin_request_accepted_toast, request.getCoffeeShop().getName()));
    }
}
