/*
 * Loads the current user for the settings screen and reports the outcome to the view through the
 * presenter's view state. getUser starts a repository request on the io scheduler and delivers the
 * result on the main thread. Each request's subscription goes into one shared CompositeDisposable,
 * which onDestroy clears so that pending requests are cancelled before the presenter is torn down.
 */
package solutions.boost.coffeecoin.presentation.setting.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.presentation.setting.view.SettingsView;

import timber.log.Timber;

@InjectViewState
public class SettingsPresenter extends MvpPresenter<SettingsView> {

    private UserDataRepository repository;
    private CompositeDisposable disposables;

    public SettingsPresenter(UserDataRepository repository) {
        this.repository = repository;
        disposables = new CompositeDisposable();
    }

    public void getUser() {
        Timber.d("getUser: ");
        // doOnSubscribe sits upstream of subscribeOn, so the disposable is registered on the io
        // thread as the request starts; onDestroy can then cancel a request still in flight.
        repository.getUser()
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        user -> getViewState().onGetUserSuccess(user),
                        e -> getViewState().onGetUserError(e.getMessage())
                );
    }

    private void addDisposable(Disposable disposable) {
        Timber.d("addDisposable: " + disposable);
        disposables.add(disposable);
    }

    /**
     * Clearing before super.onDestroy cancels any getUser request still running, so neither its
     * success nor its error callback reaches the view state afterwards; clear disposes the held
     * subscriptions but leaves the container able to take new ones.
     */
    @Override
    public void onDestroy() {
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
        super.onDestroy();
    }
}
