package solutions.boost.coffeecoin.domain.repository;

import io.reactivex.Completable;

/**
 * What the server requests carry: the user's token, the app's id and the locale.
 */
public interface ServerAuthRepository {
    String getUserToken();

    /**
     * Completes once the token is stored; getUserToken then reads it synchronously.
     */
    Completable setUserToken(String userToken);

    String getAppUUID();

    String getLocale();
}
