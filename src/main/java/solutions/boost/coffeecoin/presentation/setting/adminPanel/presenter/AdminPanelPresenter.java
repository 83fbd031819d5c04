package solutions.boost.coffeecoin.presentation.setting.adminPanel.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView;

import timber.log.Timber;

/**
 * Each request runs on the io scheduler and reports back on the main thread through the view
 * state, so results are replayed to a view that reattaches.
 */
@InjectViewState
public class AdminPanelPresenter extends MvpPresenter<AdminPanelView> {

    private UserDataRepository repository;
    /**
     * Collects every in-flight request so onDestroy can cancel them all together.
     */
    private CompositeDisposable disposables;

    public AdminPanelPresenter(UserDataRepository userDataRepository) {
        repository = userDataRepository;
        disposables = new CompositeDisposable();
    }

    /**
     * Success and failure each go to the view state; on failure only the throwable's message is
     * passed on, and it may be null.
     */
    public void getAdminRequests() {
        Timber.d("getAdminRequests: ");
        // doOnSubscribe registers the subscription before any result can arrive, so a request
        // still running when the presenter is destroyed gets cancelled.
        repository.getAdminRequests()
                .doOnSubscribe(AdminPanelPresenter.this::addDisposable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adminRequestList -> getViewState().onGetAdminRequestsSuccess(adminRequestList),
                        throwable ->
                                getViewState().onGetAdminRequestsError(throwable.getMessage()));
    }

    /**
     * The view receives the server's success flag; a response with success false is still
     * delivered through the success callback.
     */
    public void confirmRequest(String requestId) {
        Timber.d("confirmRequest: ");
        repository.confirmAdminRequest(requestId)
                .doOnSubscribe(AdminPanelPresenter.this::addDisposable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getViewState().onConfirmRequestsSuccess(response.isSuccess()),
                        throwable ->
                                getViewState().onConfirmRequestsError(throwable.getMessage()));
    }

    public void rejectRequest(String requestId) {
        Timber.d("rejectRequest: ");
        repository.rejectAdminRequest(requestId)
                .doOnSubscribe(AdminPanelPresenter.this::addDisposable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getViewState().onRejectRequestsSuccess(response.isSuccess()),
                        throwable ->
                                getViewState().onRejectRequestsError(throwable.getMessage()));
    }

    /**
     * Takes a shop id, not a request id, unlike confirm and reject.
     */
    public void onAdminFired(String shopId) {
        Timber.d("onAdminFired: ");
        repository.firedAdminRequest(shopId)
                .doOnSubscribe(AdminPanelPresenter.this::addDisposable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getViewState().onFiredRequestsSuccess(response.isSuccess()),
                        throwable ->
                                getViewState().onFiredRequestsError(throwable.getMessage()));
    }

    private void addDisposable(Disposable disposable) {
        Timber.d("addDisposable: " + disposable);
        disposables.add(disposable);
    }

    /**
     * Clearing cancels the pending requests but leaves the container usable; it runs before the
     * superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (!disposables.isDisposed()) disposables.clear();
        super.onDestroy();
    }
}
