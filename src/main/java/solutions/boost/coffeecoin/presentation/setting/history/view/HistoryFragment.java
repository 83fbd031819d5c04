/*
 * Shows the notification history as a pull-to-refresh list with an empty-state text, a progress
 * bar and a back button. Moxy obtains the HistoryPresenter through the injected Dagger provider.
 * The presenter calls back the HistoryView methods, which update the adapter and stop the refresh
 * spinner. A pull-to-refresh or a broadcast received while the fragment is resumed triggers a
 * reload, and each goes to the error path when offline. Row taps are passed to the host activity,
 * which must implement OnHistoryItemClickListener.
 */
package solutions.boost.coffeecoin.presentation.setting.history.view;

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

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.AppNotification;
import solutions.boost.coffeecoin.presentation.common.view.BaseFragment;
import solutions.boost.coffeecoin.presentation.custom.CustomFontTextView;
import solutions.boost.coffeecoin.presentation.custom.SimpleDividerItemDecoration;
import solutions.boost.coffeecoin.presentation.setting.history.presenter.HistoryPresenter;
import solutions.boost.coffeecoin.presentation.setting.history.view.adapter.HistoryAdapter;
import solutions.boost.coffeecoin.utils.NetworkUtils;
import solutions.boost.coffeecoin.utils.UiUtils;
import solutions.boost.coffeecoin.utils.Constants;

import timber.log.Timber;

public class HistoryFragment extends BaseFragment implements HistoryView {

	/**
	 * Assigned by HistoryFragment$$PresentersBinder with the instance that providePresenter()
	 * returns.
	 */
	@InjectPresenter(type = PresenterType.LOCAL)
	HistoryPresenter presenter;

	/**
	 * Filled by HistoryFragment_MembersInjector; providePresenter() reads it, so injection has to
	 * happen before Moxy asks for the presenter.
	 */
	@Inject
	Provider<HistoryPresenter> presenterProvider;

	@BindView(R.id.sw_refresh_history)
	SwipeRefreshLayout swRefreshHistory;

	@BindView(R.id.rl_toolbar_container)
	RelativeLayout rlToolbar;

	@BindView(R.id.tv_header_title)
	CustomFontTextView tvHeaderTitle;

	@BindView(R.id.rv_notifications)
	RecyclerView mNotifHistoryRv;

	@BindView(R.id.tv_empty_list)
	TextView mEmptyListTextView;

	@BindView(R.id.pb_loading)
	ProgressBar pbLoading;

	/**
	 * Kept from onViewCreated so onDestroyView can null the bound view fields.
	 */
	private Unbinder unbinder;
	private HistoryAdapter adapter;
	/**
	 * The host activity, held from onAttach until onDetach; openNotification ignores taps while it
	 * is null.
	 */
	private OnHistoryItemClickListener listener;
	/**
	 * The same list that displayNotifHistoryList hands to the adapter, so adapter positions index
	 * straight into it.
	 */
	private List<AppNotification> notifications;

	/**
	 * On an ACTION_NOTIFICATION_HISTORY broadcast it shows the progress bar and reloads when
	 * online; when offline it goes straight to the error toast.
	 */
	private BroadcastReceiver historyReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Timber.d("onReceive: ");
			if (NetworkUtils.isOnline(getActivity())) {
				showLoadingDialog();
				presenter.loadNotificationHistory();
			} else {
				displayNotifHistoryError();
			}
		}
	};

	public static HistoryFragment newInstance() {
		return new HistoryFragment();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// Rethrows with a clearer message when the host activity does not implement the click
			// callback.
			listener = (OnHistoryItemClickListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement " +
					"OnHistoryItemClick");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_notif_history, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		setupHeader();

		swRefreshHistory.setOnRefreshListener(refreshListener);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupRecyclerView();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the ButterKnife-bound fields so the fragment does not hold on to the destroyed
		// view tree.
		unbinder.unbind();
	}

	@Override
	public void onResume() {
		super.onResume();
		Timber.d("onResume: ");
		// Paired with unregister in onPause; registering anywhere else would unbalance the pair
		// and make unregister throw.
		// From API 33 a receiver of the app's own broadcasts must be registered as not exported.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			getActivity().registerReceiver(historyReceiver,
					new IntentFilter(Constants.ACTION_NOTIFICATION_HISTORY), Context.RECEIVER_NOT_EXPORTED);
		} else {
			getActivity().registerReceiver(historyReceiver,
					new IntentFilter(Constants.ACTION_NOTIFICATION_HISTORY));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Timber.d("onPause: ");
		// Undoes the registration made in onResume, so broadcasts reload the list only while the
		// fragment is resumed.
		getActivity().unregisterReceiver(historyReceiver);
	}

	@ProvidePresenter(type = PresenterType.LOCAL)
	HistoryPresenter providePresenter() {
		// Delegates to the injected provider; the Moxy binder calls this when it needs the LOCAL
		// presenter.
		return presenterProvider.get();
	}

	private void openNotification(AppNotification notification) {
		if (notification != null && listener != null) {
			// Exactly one of the two checks holds;
			// needOpenInfoScreen assumes a coffee house, which the presenter's filter guarantees.
			if (notification.needOpenInfoScreen()) {
				listener.onOtherItemClick(notification.getCoffeeHouse().getId());
			}
			if (notification.needOpenInviteScreen()) {
				listener.onFriendRegisteredItemClick();
			}
		}
	}

	private void stopRefreshing() {
		swRefreshHistory.setRefreshing(false);
	}

	private void setupHeader() {
		tvHeaderTitle.setText(getResources().getString(R.string.history_header));
		setupToolbarShadow();
	}

	private void setupToolbarShadow() {
		// The toolbar shadow is applied only on Lollipop and newer; older versions keep the plain
		// toolbar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			UiUtils.initToolBarShadow(rlToolbar);
		}
	}

	@OnClick(R.id.iv_back)
	public void onBackClick() {
		getActivity().onBackPressed();
	}

	@Override
	public void displayNotifHistoryList(List<AppNotification> notificationList) {
		// Stores the list for tap lookup, hides the empty-state text and stops the pull-to-refresh
		// spinner once the adapter has the new rows.
		notifications = notificationList;
		mEmptyListTextView.setVisibility(View.GONE);
		adapter.updateNotification(notificationList);
		stopRefreshing();
	}

	@Override
	public void displayNotifHistoryError() {
		showErrorToast(R.string.err_loading_history);
		stopRefreshing();
	}

	@Override
	public void noDataToDisplay() {
		mEmptyListTextView.setVisibility(View.VISIBLE);
		stopRefreshing();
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

	private void setupRecyclerView() {
		adapter = new HistoryAdapter(itemClickListener);
		mNotifHistoryRv.setLayoutManager(new LinearLayoutManager(getContext()));
		mNotifHistoryRv.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
		((SimpleItemAnimator) mNotifHistoryRv.getItemAnimator()).setSupportsChangeAnimations(false);
		mNotifHistoryRv.setAdapter(adapter);
	}

	private void showErrorToast(int messageResId) {
		if (NetworkUtils.isOnline(getActivity())) {
			makeToast(messageResId);
		} else {
			showOfflineToast();
		}
	}

	/**
	 * Positions come from HistoryAdapter; a tap reporting RecyclerView.NO_POSITION (-1) is
	 * ignored, and any other index is looked up in notifications.
	 */
	private HistoryAdapter.HistoryItemClickListener itemClickListener = position -> {
		Timber.d("onHistoryItemClick: " + position);
		if (position != RecyclerView.NO_POSITION) {
			openNotification(notifications.get(position));
		}
	};

	/**
	 * Implemented by the host activity: one callback opens a coffee house's info screen by id, the
	 * other opens the invite screen.
	 */
	public interface OnHistoryItemClickListener {

		void onOtherItemClick(String coffeeHouseId);

		void onFriendRegisteredItemClick();
	}

	/**
	 * Reload from pull-to-refresh; it leaves the progress bar alone and relies on the swipe
	 * spinner, which every result callback of HistoryView stops.
	 */
	private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			Timber.d("onRefresh: ");
			if (NetworkUtils.isOnline(getActivity())) {
				presenter.loadNotificationHistory();
			} else {
				displayNotifHistoryError();
			}
		}
	};
}
