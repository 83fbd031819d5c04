/*
 * Loads coffee shop details and user data, sends coin requests and saves the user, each as a
 * repository stream run on the io scheduler and observed on the Android main thread. Results and
 * error messages go to the view state's callbacks rather than straight to a view. Each top-level
 * subscription is registered in one shared CompositeDisposable as it subscribes, and onDestroy
 * clears that container to cancel pending work.
 */
package solutions.boost.coffeecoin.presentation.details.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.domain.repository.CoffeeShopRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.presentation.details.view.DetailView;

import timber.log.Timber;

@InjectViewState
public class DetailPresenter extends MvpPresenter<DetailView> {

    private final CoffeeShopRepository coffeeShopRepository;
    private final UserDataRepository userDataRepository;
    /**
     * Holds every subscription passed through addDisposable; created once in the constructor and
     * cleared in onDestroy.
     */
    private CompositeDisposable disposables;

    public DetailPresenter(final CoffeeShopRepository coffeeShopRepository, final UserDataRepository userDataRepository) {
        this.coffeeShopRepository = coffeeShopRepository;
        this.userDataRepository = userDataRepository;
        disposables = new CompositeDisposable();
    }

    /**
     * Read synchronously from the repository, with no scheduler switch.
     */
    public String getCurrentCoffeeShopId() {
        return coffeeShopRepository.getCurrentCoffeeShopId();
    }

    public void getShopById(final String shopId) {
        Timber.d("getShopById shopId=" + shopId);

        // On failure the view gets only the throwable's message, which can be null.
        coffeeShopRepository.getCoffeeShopById(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(coffeeShopDetails -> getViewState()
                                .onShopLoadSuccess(coffeeShopDetails),
                        error -> getViewState()
                                .onShopLoadError(error.getMessage()));
    }

    public void getRemoteUser() {

        Timber.d("getRemoteUser");

        userDataRepository.getRemoteUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(user -> {
                            // After the view is updated, the fetched user is also saved locally;
                            // this inner subscription is not passed to addDisposable, so onDestroy
                            // does not clear it.
                            getViewState().onUserLoadSuccess(user);
                            userDataRepository.setUser(user).subscribe(() -> Timber.d("getRemoteUser: "), e -> Timber.e("getRemoteUser: " + e.getMessage()));
                        },
                        e -> getViewState().onUserLoadError(e.getMessage()));
    }

    public void getUser() {

        Timber.d("getUser");

        // Unlike getRemoteUser, a load error here is only logged and the view gets no error
        // callback.
        userDataRepository.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(user -> {
                            getViewState().onUserLoadSuccess(user);
                            userDataRepository.setUser(user).subscribe(() -> Timber.d("getUser: "), e -> Timber.e("getUser: " + e.getMessage()));
                        },
                        e -> Timber.e("getLocalUser: " + e.getMessage()));
    }

    public void sendCoffeeCoinRequest(final String shopId, final int count) {
        Timber.d("sendCoffeeCoinRequest");

        // On success the view receives the user's coin total taken from the response, not the
        // requested count.
        coffeeShopRepository.sendCoffeeCoinRequest(shopId, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(resp -> getViewState()
                                .onCoinRequestSend(resp.getActualUserCoins()),
                        error -> getViewState()
                                .onCoinRequestError(error.getMessage()));
    }

    public void sendGoldCoinRequest(final String shopId) {
        Timber.d("sendGoldCoinRequest");

        // A response that reports no success still arrives through onGoldRequestSend with its flag
        // and message; onGoldRequestError is reached only when the stream itself fails.
        coffeeShopRepository.sendGoldCoinRequest(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(resp -> getViewState()
                                .onGoldRequestSend(resp.getActualUserCoins(), resp.getMessage(), resp.isSuccess()),
                        error -> getViewState()
                                .onGoldRequestError(error.getMessage()));
    }

    public void saveLocalUser(User user) {
        Timber.d("saveUser");

        // setUser completes without a value, so success is only logged.
        userDataRepository.setUser(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(() -> Timber.d("saveLocalUser: "), e -> Timber.e("saveLocalUser: " + e.getMessage()));
    }

    private void addDisposable(Disposable disposable) {
        // Runs from doOnSubscribe, so each subscription is registered before its stream emits.
        Timber.d("addDisposable: " + disposable);
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        // clear disposes the held subscriptions but leaves the container usable; the check skips
        // it once the composite itself is disposed.
        if (!disposables.isDisposed())
            disposables.clear();

        // Subscriptions are cancelled before the base class finishes its own teardown.
        super.onDestroy();
    }
}
