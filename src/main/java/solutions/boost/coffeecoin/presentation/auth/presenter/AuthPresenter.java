/*
 * Runs the use case's log-in and sign-up requests on the io scheduler and delivers their results
 * on the main thread to the Moxy view state. Any request still running is cancelled when the
 * presenter is destroyed.
 */
package solutions.boost.coffeecoin.presentation.auth.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.domain.usecase.UserAuthUseCase;
import solutions.boost.coffeecoin.presentation.auth.view.AuthView;

import timber.log.Timber;

/**
 * Logs the Firebase user in on the server by uid, or signs a new user up; the view decides what
 * a login error means.
 */
@InjectViewState
public class AuthPresenter extends MvpPresenter<AuthView> {

    /**
     * Injected through the constructor by AuthFragmentModule.
     */
    private final UserAuthUseCase userAuthUseCase;

    /**
     * Holds every request subscription so onDestroy can cancel the ones still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AuthPresenter(UserAuthUseCase userAuthUseCase) {
        this.userAuthUseCase = userAuthUseCase;
    }

    /**
     * The loading dialog is shown on subscribe, then the user or the raw Throwable goes to the
     * view. This presenter never hides the dialog; that is left to the view's result methods.
     */
    public void onLoginUser(String uid) {
        Timber.d("onLoginUser: " + uid);
        disposables.add(userAuthUseCase.logIn(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getViewState().showLoadingDialog())
                .subscribe(
                        user -> getViewState().onLoginSuccess(user),
                        error -> getViewState().onLoginError(error)));
    }

    /**
     * Sign-up errors reach the view only as text. String.valueOf turns a null message into the
     * string "null" rather than passing null.
     */
    public void onSignUpUser(User user) {
        Timber.d("onSignUpUser: " + user);
        disposables.add(userAuthUseCase.signUp(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getViewState().showLoadingDialog())
                .subscribe(
                        signedUpUser -> getViewState().onSignUpSuccess(signedUpUser),
                        error -> getViewState().onSignUpError(String.valueOf(error.getMessage()))));
    }

    /**
     * clear cancels the running requests, so a late reply does not reach the view state after
     * destroy.
     */
    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
