/*
 * Moxy presenter for the invited-friends screen: it loads the friend list and the current user on
 * first attach, claims a coin bonus for one friend and saves the user locally. Repository calls
 * run on the io scheduler and deliver results on the Android main thread, where the handlers push
 * commands to the view state. Subscriptions registered through addDisposable go into one
 * CompositeDisposable, which onDestroy clears. The user field links the load and bonus paths: the
 * bonus handler updates coins only after loadUser has succeeded.
 */
package solutions.boost.coffeecoin.presentation.setting.invited.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import solutions.boost.coffeecoin.domain.model.InvitedFriend;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.domain.repository.InvitedFriendsRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.presentation.setting.invited.view.InvitedFriendsView;

import timber.log.Timber;

@InjectViewState
public class InvitedFriendsPresenter extends MvpPresenter<InvitedFriendsView> {

    private final InvitedFriendsRepository invitedFriendsRepository;
    private final UserDataRepository userDataRepository;

    private CompositeDisposable disposables;
    /**
     * Stays null until the user load succeeds; handleBonusReceived then skips the local update.
     */
    private User user;

    public InvitedFriendsPresenter(InvitedFriendsRepository invitedFriendsRepository,
                                   UserDataRepository userDataRepository) {
        Timber.d("InvitedFriendsPresenter() called with: invitedFriendsRepository = [" + invitedFriendsRepository + "], userDataRepository = [" + userDataRepository + "]");
        this.invitedFriendsRepository = invitedFriendsRepository;
        this.userDataRepository = userDataRepository;
        disposables = new CompositeDisposable();
    }

    /**
     * Moxy calls this once, when the first view attaches, so later reattaches do not reload; both
     * requests start together and may finish in either order.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        Timber.d("onFirstViewAttach: ");
        loadInvitedFriends();
        loadUser();
    }

    private void loadUser() {
        // Here doOnSubscribe sits above subscribeOn, so addDisposable runs on the io thread;
        // CompositeDisposable accepts adds from any thread. This load shows no spinner.
        userDataRepository.getUser()
                .doOnSubscribe(this::addDisposable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleUserLoaded, this::handleUserLoadingError);
    }

    /**
     * Caches the user for handleBonusReceived before showing it.
     */
    private void handleUserLoaded(User user) {
        Timber.d("onUserLoaded() called with: user = [" + user + "]");
        this.user = user;
        getViewState().displayUserInfo(user);
    }

    private void handleUserLoadingError(Throwable e) {
        Timber.e(e, "onUserLoadingError");
        getViewState().displayUserLoadingError();
    }

    public void loadInvitedFriends() {

        // The spinner shown at subscribe time is hidden by doAfterTerminate after the success or
        // error handler has run; if onDestroy disposes the request first, neither runs.
        invitedFriendsRepository.getInvitedFriendList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    // This doOnSubscribe is below subscribeOn, so it runs on the thread that
                    // called loadInvitedFriends and shows the spinner before the io work begins.
                    getViewState().showLoadingDialog();
                })
                .doAfterTerminate(DismissFriendsLoadingAction.create(getViewState()))
                .subscribe(this::handleFriendsLoaded, this::handleFriendsLoadingError);
    }

    private void handleFriendsLoaded(List<InvitedFriend> invitedFriends) {
        Timber.d("onFriendsLoaded() called with: invitedFriends = [" + invitedFriends + "]");

        // An empty list shows the empty-state text instead of an empty list view.
        if (invitedFriends.isEmpty()) {
            getViewState().noDataToDisplay();
        } else {
            getViewState().displayInvitedFriendList(invitedFriends);
        }
    }

    private void handleFriendsLoadingError(Throwable e) {
        Timber.e(e, "displayInvitedFriendsLoadingError");
        getViewState().displayInvitedFriendsLoadingError();
    }

    private void addDisposable(Disposable disposable) {
        Timber.d("addDisposable: " + disposable);
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        // clear() cancels every held subscription and leaves the container usable for later adds;
        // the check skips it once the container itself is disposed.
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
        super.onDestroy();
    }


    /**
     * position is only carried through to removeFriend; the request uses friend.getId(). For a
     * friend in row 3, a successful response removes row 3 and sets the user's coins to the
     * response total.
     */
    public void getCoinsForFriend(int position, InvitedFriend friend) {
        // Uses the same loading indicator as the friend-list load, hidden after success or error;
        // errors are only logged.
        invitedFriendsRepository.getBonusForInvite(friend.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    getViewState().showLoadingDialog();
                })
                .doAfterTerminate(DismissBonusLoadingAction.create(getViewState()))
                .subscribe(response -> handleBonusReceived(position, response.getActualUserCoins())
                        , this::handleBonusError);

    }

    private void handleBonusError(Throwable throwable) {
        Timber.e(throwable, "onReceiveBonusError");
    }

    private void handleBonusReceived(int position, int actualUserCoins) {
        Timber.d("onBonusReceived() called with: position = [" + position + "], actualUserCoins = [" + actualUserCoins + "]");

        // The row is removed even when the user has not loaded yet.
        getViewState().removeFriend(position);
        if (user == null) {
            return;
        }
        // actualUserCoins replaces the stored count rather than adding to it: a user with 10 coins
        // and a response of 15 now has 15.
        user.setCoins(actualUserCoins);
        getViewState().displayUserInfo(user);

        // The outcome of this save is only logged.
        userDataRepository.setUser(user)
                .subscribe(
                        () -> Timber.d("onBonusReceived: update user success"),
                        e -> Timber.e(e, "onBonusReceived")
                );
    }

    /**
     * Called from the fragment's updateUserBonuses after it has changed the coin count; a failure
     * is only logged and the view is not told.
     */
    public void saveLocalUser(User user) {
        Timber.d("saveUser");

        userDataRepository.setUser(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .subscribe(() -> Timber.d("saveLocalUser: ")
                        , e -> Timber.e("saveLocalUser: " + e.getMessage()));
    }
}
