/*
 * OkHttp interceptor that adds the user's auth token and a language header to every outgoing
 * request. It reads both values from the injected repository on each call, so a changed token or
 * locale applies to the next request with no rebuild.
 */
package solutions.boost.coffeecoin.data.api;

import android.support.annotation.NonNull;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;
import solutions.boost.coffeecoin.utils.StringHelper;

public class ServerAuthInterceptor implements Interceptor {

    private final ServerAuthRepository repository;

    @Inject
    ServerAuthInterceptor(ServerAuthRepository repository) {
        this.repository = repository;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // Read per request. A null token still yields the header "JWT null" through string
        // concatenation.
        String token = getUserToken();
        String locale = repository.getLocale();
        // addHeader appends, so a header of the same name already on the request is kept alongside
        // the new one.
        request = request.newBuilder()
                .addHeader("Authorization", "JWT " + token)
                .addHeader("Language", StringHelper.getLocaleHeader(locale))
                .build();

        return chain.proceed(request);
    }

    private String getUserToken() {
        return repository.getUserToken();
    }
}
