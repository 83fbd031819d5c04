/*
 * Loads the notification history and drives a HistoryView with the result. On the first view
 * attach it starts a load and shows the loading indicator. Each load requests notifications for
 * the server-auth locale on an IO thread and keeps only those whose key is in
 * AppNotification.keyList and that have a coffee house. It then tells the view to show the list,
 * show the empty state or report an error. Every subscription goes into one CompositeDisposable,
 * which onDestroy clears.
 */
package solutions.boost.coffeecoin.presentation.setting.history.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import solutions.boost.coffeecoin.domain.model.AppNotification;
import solutions.boost.coffeecoin.domain.repository.NotifHistoryRepository;
import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;
import solutions.boost.coffeecoin.presentation.setting.history.view.HistoryView;
import solutions.boost.coffeecoin.utils.StringHelper;

import timber.log.Timber;

@InjectViewState
public class HistoryPresenter extends MvpPresenter<HistoryView> {

	private final NotifHistoryRepository notifHistoryRepository;
	private final ServerAuthRepository serverAuthRepository;
	/**
	 * Holds the subscription of every load, added in doOnSubscribe, so onDestroy can cancel loads
	 * that are still running.
	 */
	private CompositeDisposable disposables;

	public HistoryPresenter(NotifHistoryRepository notifHistoryRepository,
	                        ServerAuthRepository serverAuthRepository) {

		this.notifHistoryRepository = notifHistoryRepository;
		this.serverAuthRepository = serverAuthRepository;
		disposables = new CompositeDisposable();
	}

	@Override
	protected void onFirstViewAttach() {
		super.onFirstViewAttach();
		Timber.d("onFirstViewAttach: ");
		loadNotificationHistory();
		getViewState().showLoadingDialog();
	}

	public void loadNotificationHistory() {
		String localeHeader = StringHelper.getLocaleHeader(serverAuthRepository.getLocale());
		// The filters run after observeOn, so on the main thread; toList gathers what passes and
		// yields an empty list, not an error, when nothing passes, which leads to noDataToDisplay.
		notifHistoryRepository.getNotifications(localeHeader)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(this::addDisposable)
				.doAfterTerminate(DismissLoadingAction.create(getViewState()))
				.toObservable()
				.flatMapIterable(list -> list)
				.filter(notification -> AppNotification.keyList.contains(notification.getKey()))
				.filter(notification -> notification.getCoffeeHouse() != null)
				.toList()
				.subscribe(this::showNotifHistory, this::handleLoadError);
	}

	private void showNotifHistory(List<AppNotification> list) {
		Timber.d("onNotifHistoryLoadingSuccess: list = " + list);
		if (list.isEmpty()) {
			getViewState().noDataToDisplay();
		} else {
			getViewState().displayNotifHistoryList(list);
		}
	}

	private void handleLoadError(Throwable e) {
		Timber.e("onNotifHistoryLoadingError " + e.getMessage());
		getViewState().displayNotifHistoryError();
	}


	private void addDisposable(Disposable disposable) {
		Timber.d("addDisposable: " + disposable);
		disposables.add(disposable);
	}

	@Override
	public void onDestroy() {
		// clear() disposes the held subscriptions but leaves the container usable, unlike
		// dispose().
		if (!disposables.isDisposed()) {
			disposables.clear();
		}
		super.onDestroy();
	}
}
