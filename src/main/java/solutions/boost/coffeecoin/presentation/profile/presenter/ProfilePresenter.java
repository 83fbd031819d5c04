/*
 * Runs the profile screen's data requests: loading the user, checking a referral ID, and saving an
 * edited user remotely and then locally. Each request works on the io scheduler, delivers on the
 * Android main thread, and adds its disposable to one shared CompositeDisposable that onDestroy
 * clears. A successful remote update starts the local save, and only that save's success reaches
 * onUpdateSuccess. In the three requests that show a dialog, show and dismiss go through the view
 * state, paired by doOnSubscribe and doAfterTerminate.
 */
package solutions.boost.coffeecoin.presentation.profile.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.domain.repository.UserAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.presentation.profile.view.ProfileView;

import timber.log.Timber;

@InjectViewState
public class ProfilePresenter extends MvpPresenter<ProfileView> {

    private final UserDataRepository userDataRepository;
    private final UtilsRepository utilsRepository;
    private final UserAuthRepository userAuthRepository;
    /**
     * Holds each subscription started here; filled through addDisposable and emptied in onDestroy.
     */
    private CompositeDisposable disposables;

    public ProfilePresenter(UserDataRepository userDataRepository, UtilsRepository utilsRepository, UserAuthRepository userAuthRepository) {
        this.userDataRepository = userDataRepository;
        this.utilsRepository = utilsRepository;
        this.userAuthRepository = userAuthRepository;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Loads the stored user for displayUser; failures are only logged and no loading dialog is
     * shown.
     */
    public void getUser() {
        userDataRepository.getUser().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(
                        user -> getViewState().displayUser(user),
                        error -> Timber.e("getUser: " + error.getMessage()));
    }

    public void updateUser(User user) {
        Timber.d( "AuthPresenter onSignUpUser: ");
        userDataRepository.updateRemoteUser(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    getViewState().showLoadingDialog();
                })
                .doAfterTerminate(UpdateUserDismissAction.of(getViewState()))
                .subscribe(
                        updatedUser -> saveUser(updatedUser),
                        error -> getViewState().onUpdateError()
                );
    }

    /**
     * Persists the user returned by the remote update; onUpdateSuccess receives that user, and a
     * failure reports the same onUpdateError as the remote step.
     */
    private void saveUser(User user) {
        userDataRepository.setUser(user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    getViewState().showLoadingDialog();
                })
                .doAfterTerminate(SaveUserDismissAction.of(getViewState()))
                .subscribe(
                        () -> getViewState().onUpdateSuccess(user),
                        error -> getViewState().onUpdateError()
                );
    }

    private void addDisposable(Disposable disposable) {
        Timber.d( "addDisposable: " + disposable);
        disposables.add(disposable);
    }

    /**
     * clear disposes every pending request but, unlike dispose, keeps the container usable.
     */
    @Override
    public void onDestroy() {
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
        super.onDestroy();
    }

    public String getFriendReferralId() {
        return utilsRepository.getFriendReferralID();
    }

    /**
     * Success only tells the view to continue, ignoring the response value; an error passes its
     * message to onReferralCheckError.
     */
    public void checkReferralId(String userId, String referralId) {
        userAuthRepository.checkReferralID(userId, referralId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    getViewState().showLoadingDialog();
                })
                .doAfterTerminate(CheckReferralDismissAction.of(getViewState()))
                .subscribe(
                        response -> getViewState().onReferralCheckSuccess(),
                        error -> getViewState().onReferralCheckError(error.getMessage())
                );
    }
}
