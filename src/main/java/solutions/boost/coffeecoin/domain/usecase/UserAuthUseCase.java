package solutions.boost.coffeecoin.domain.usecase;

import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

import solutions.boost.coffeecoin.data.api.response.AuthResponse;
import solutions.boost.coffeecoin.data.mapper.UserMapper;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;

import timber.log.Timber;

/**
 * Server log-in and sign-up of the Firebase user. Either way the server's token is kept for the
 * following requests, its user is saved locally and the device's push token is uploaded before the
 * user is handed on.
 */
public class UserAuthUseCase {

    private final UserAuthRepository userAuthRepository;
    private final ServerAuthRepository serverAuthRepository;
    private final UserDataRepository userDataRepository;
    private final UserMapper userMapper = new UserMapper();

    @Inject
    public UserAuthUseCase(UserAuthRepository userAuthRepository,
                           ServerAuthRepository serverAuthRepository,
                           UserDataRepository userDataRepository) {
        this.userAuthRepository = userAuthRepository;
        this.serverAuthRepository = serverAuthRepository;
        this.userDataRepository = userDataRepository;
    }

    /**
     * Logs in by Firebase uid; an unknown user comes back as an error.
     */
    public Single<User> logIn(String uid) {
        return userAuthRepository.logIn(uid).flatMap(this::keepSession);
    }

    public Single<User> signUp(User user) {
        return userAuthRepository.signUp(user).flatMap(this::keepSession);
    }

    private Single<User> keepSession(AuthResponse response) {
        User user = userMapper.apply(response.getUser());
        // The token is stored first so the device-token upload below goes out with it. An error in
        // either of the first two steps fails the whole sign-in, and the user is emitted only
        // after all three complete.
        return serverAuthRepository.setUserToken(response.getToken())
                .andThen(userDataRepository.setUser(user))
                .andThen(uploadDeviceToken())
                .toSingleDefault(user);
    }

    /**
     * The push token usually comes before the sign-in, so it is sent now, as InstanceId does; a
     * failed upload does not fail the sign-in.
     */
    private Completable uploadDeviceToken() {
        // defer reads the app id and push token at subscription, after the session token is
        // stored, not when keepSession builds the chain.
        return Completable.defer(() -> userAuthRepository.updateDeviceToken(
                serverAuthRepository.getAppUUID(), FirebaseInstanceId.getInstance().getToken()).toCompletable())
                .doOnError(error -> Timber.e("updateToken error " + error.getMessage()))
                .onErrorComplete();
    }
}
