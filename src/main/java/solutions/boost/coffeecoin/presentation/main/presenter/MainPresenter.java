package solutions.boost.coffeecoin.presentation.main.presenter;

import android.location.Location;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import solutions.boost.coffeecoin.domain.repository.CoffeeShopRepository;
import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.presentation.main.view.MainView;
import solutions.boost.coffeecoin.utils.Utils;

import timber.log.Timber;

/**
 * Loads the user and the coffee shops near the user's location. Results go through
 * getViewState(), so a view that attaches again gets the last of each.
 */
@InjectViewState
public class MainPresenter extends MvpPresenter<MainView> {

    private final UserDataRepository userDataRepository;
    private final CoffeeShopRepository shopRepository;
    private final ServerAuthRepository serverAuthRepository;
    private final UserAuthRepository userAuthRepository;
    private final UtilsRepository utilsRepository;
    /**
     * Created once in the constructor. onDestroy only clears it, so it is never replaced.
     */
    private CompositeDisposable disposables;

    public MainPresenter(UserDataRepository userDataRepository, CoffeeShopRepository shopRepository,
                         ServerAuthRepository serverAuthRepository, UserAuthRepository userAuthRepository,
                         UtilsRepository utilsRepository) {
        this.userDataRepository = userDataRepository;
        this.shopRepository = shopRepository;
        this.serverAuthRepository = serverAuthRepository;
        this.userAuthRepository = userAuthRepository;
        this.utilsRepository = utilsRepository;
        disposables = new CompositeDisposable();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The user is loaded once per presenter, on its first attach. Later attaches get the
        // result replayed from the view state.
        getUser();
    }

    /**
     * Fetches the user from the server and keeps the fresh copy in local storage.
     */
    public void getUser() {
        Timber.d("getUser: ");
        // The request runs on the io scheduler. Callbacks into the view run on the main thread.
        userDataRepository.getRemoteUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(user -> {
                            getViewState().onGetUserSuccess(user);
                            // The local save starts only after the view has the user. Its outcome
                            // is only logged, so a failed save never reaches the view.
                            userDataRepository.setUser(user).subscribe(() -> Timber.d("getUser: saved"), e -> Timber.e("getUser: " + e.getMessage()));
                        },
                        e -> getViewState().onGetUserError(e.getMessage()));
    }

    /**
     * Stores the location, then loads the shops near it with each shop's distance from it, nearest
     * first.
     */
    @SuppressWarnings("unchecked")
    public void loadShopList(Location location) {
        Timber.d("loadShopList: " + location);
        // The location is stored before the request, so it stays stored even if the shop request
        // fails. location must be non-null.
        userDataRepository.setUserLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        // Longitude comes first, then latitude.
        shopRepository.getCoffeeShops(location.getLongitude(), location.getLatitude())
                .map(shopList -> Utils.getSortedShopWithDistList(shopList, location))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(ShopListLoadConsumer.create(getViewState()),
                        e -> getViewState().onShopListLoadError(e.getMessage()));
    }

    /**
     * True once, on the first start of the main screen, so the map shortcut is added only then.
     */
    public boolean isFirstLaunchShortcut() {
        // A true read clears the flag. Callers must act on the value they get, because calling
        // this just to check it uses it up.
        boolean firstLaunch = utilsRepository.isFirstLaunchShortcut();
        if (firstLaunch) {
            utilsRepository.setIsFirstLaunchShortcut(false);
        }
        return firstLaunch;
    }

    /**
     * Forgets the server token, so the next launch asks to sign in again.
     */
    public void logOut() {
        Timber.d("logOut: ");
        // Subscribed with no scheduler and not added to disposables, so onDestroy does not cancel
        // it.
        serverAuthRepository.setUserToken("")
                .subscribe(() -> Timber.d("logOut: token cleared"), e -> Timber.e("logOut: " + e.getMessage()));
    }

    private void addDisposable(Disposable disposable) {
        Timber.d("addDisposable: " + disposable);
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        if (!disposables.isDisposed()) {
            // clear() disposes the current subscriptions but leaves the container usable.
            disposables.clear();
        }
        super.onDestroy();
    }
}
