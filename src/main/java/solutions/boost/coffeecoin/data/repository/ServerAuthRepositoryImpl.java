/*
 * Supplies the user token, an app UUID and the device language for server calls, and keeps the
 * first two in memory after reading them from preference storage. The UUID is made once: if
 * storage holds none, a random one is generated, stored and reused after that. The token is saved
 * only when the Completable from setUserToken is subscribed, and the memory copy changes at that
 * same moment.
 */
package solutions.boost.coffeecoin.data.repository;

import android.text.TextUtils;

import io.reactivex.Completable;

import java.util.Locale;
import java.util.UUID;

import solutions.boost.coffeecoin.data.local.IPrefStorage;
import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;

import timber.log.Timber;

/**
 * Репозиторий авторизации на сервере.
 */
public class ServerAuthRepositoryImpl implements ServerAuthRepository {

    private final IPrefStorage prefRepository;
    /**
     * Кешируем значение токена в приватной переменной.
     */
    private String userTokenCache;
    /**
     * Кешируем значение UUID в приватной переменной.
     */
    private String appUUIDCache;

    public ServerAuthRepositoryImpl(IPrefStorage prefRepository) {
        this.prefRepository = prefRepository;
    }

    @Override
    public String getUserToken() {
        String userToken;
        // An empty cache counts as missing, so each call reads storage again until a non-empty
        // token turns up; an empty or null stored token is still cached and returned.
        if (!TextUtils.isEmpty(userTokenCache)) {
            userToken = userTokenCache;
            Timber.d("getUserToken: memory cache");
        } else {
            userToken = prefRepository.getUserToken();
            userTokenCache = userToken;
            Timber.d("getUserToken: pref cache");
        }
        return userToken;
    }

    @Override
    public Completable setUserToken(final String userToken) {
        Timber.d("setUserToken: method call");
        // Nothing is written until subscription: without a subscriber, storage and cache stay as
        // they were, and getUserToken keeps returning the old token.
        return Completable.fromRunnable(() -> {
            Timber.d("setUserToken: perform save userToken");
            prefRepository.setUserToken(userToken);
            userTokenCache = userToken;
        });
    }

    @Override
    public String getAppUUID() {
        String uuid;
        if (!TextUtils.isEmpty(appUUIDCache)) {
            uuid = appUUIDCache;
            Timber.d("getAppUUID: memory cache: '%s'", appUUIDCache);
        } else {
            uuid = prefRepository.getAppUUID();
            // Only a non-empty stored value is cached. Otherwise a new UUID is made, cached and
            // saved, so later calls return that same id.
            if (!TextUtils.isEmpty(uuid)) {
                appUUIDCache = uuid;
                Timber.d("getAppUUID: pref cache: '%s'", appUUIDCache);
            } else {
                uuid = UUID.randomUUID().toString();
                Timber.d("getAppUUID: generate new '%s'", uuid);
                appUUIDCache = uuid;
                prefRepository.setAppUUID(uuid);
            }
        }
        return uuid;
    }

    @Override
    public String getLocale() {
        // Gives only the language part, for example "ru" for a Russian locale; the country is
        // dropped.
        return Locale.getDefault().getLanguage();
    }
}
