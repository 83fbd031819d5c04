/*
 * Presenter for the bonus-request list: it loads one shop's requests and confirms or rejects
 * single requests through the repository. Each call runs the repository work on the io scheduler,
 * delivers on the Android main thread, and reports success or failure to the view through
 * getViewState(). Only list-load subscriptions are collected in disposables, which onDestroy
 * disposes.
 */
package solutions.boost.coffeecoin.presentation.admin.requests.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import solutions.boost.coffeecoin.data.api.response.BonusResponse;
import solutions.boost.coffeecoin.domain.repository.BonusRequestRepository;
import solutions.boost.coffeecoin.presentation.admin.requests.view.BonusRequestView;

import timber.log.Timber;

@InjectViewState
public class BonusRequestPresenter extends MvpPresenter<BonusRequestView> {

    /**
     * Holds the list-load subscriptions so onDestroy can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private final BonusRequestRepository repository;

    public BonusRequestPresenter(BonusRequestRepository repository) {
        this.repository = repository;
    }

    public void getRequestList(String coffeeShopID) {
        repository.getRequestList(coffeeShopID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(requestModelList -> getViewState().successLoadRequestModelList(requestModelList),
                        throwable -> getViewState().displayRequestListLoadingError(throwable.getMessage()));
    }

    public void confirmRequest(final String requestID) {
        repository.confirmRequest(requestID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bonusResponse -> handleConfirmResponse(bonusResponse, requestID),
                        throwable -> getViewState().errorConfirmRequest(throwable.getMessage()));
    }

    public void rejectRequest(final String requestID) {
        repository.rejectRequest(requestID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bonusResponse -> handleRejectResponse(bonusResponse, requestID),
                        throwable -> getViewState().errorRejectRequest(throwable.getMessage()));
    }

    private void addDisposable(Disposable disposable) {
        Timber.d("addDisposable: " + disposable);
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    private void handleConfirmResponse(BonusResponse bonusResponse, String requestID) {
        if (bonusResponse != null) {
            getViewState().successConfirmRequest(requestID);
        } else {
            getViewState().errorConfirmRequest("bonusResponse == null");
        }
    }

    private void handleRejectResponse(BonusResponse bonusResponse, String requestID) {
        if (bonusResponse != null) {
            getViewState().successRejectRequest(requestID);
        } else {
            getViewState().errorRejectRequest("bonusResponse == null");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isDisposed check skips a second dispose; after disposal, the composite disposes
        // anything later added to it.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
