package solutions.boost.coffeecoin.domain.usecase;

import io.reactivex.Single;

import javax.inject.Inject;

import solutions.boost.coffeecoin.data.api.response.AuthResponse;
import solutions.boost.coffeecoin.data.mapper.UserMapper;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;

/**
 * Server log-in and sign-up of the Firebase user. Either way the server's token is kept for the
 * following requests and its user is saved locally before the user is handed on.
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
        return serverAuthRepository.setUserToken(response.getToken())
                .andThen(userDataRepository.setUser(user))
                .toSingleDefault(user);
    }
}
