/*
 * Builds the networking singletons as a chain that Dagger resolves through method parameters. The
 * auth interceptor goes into the OkHttpClient, the client goes into Retrofit, and Retrofit creates
 * the ApiInterface. The Gson singleton stands apart from that chain.
 */
package solutions.boost.coffeecoin.data.di;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import solutions.boost.coffeecoin.BuildConfig;
import solutions.boost.coffeecoin.data.api.ApiInterface;
import solutions.boost.coffeecoin.data.api.ServerAuthInterceptor;

/**
 * The server API: the client adds the auth headers to every call. The server comes from the
 * system property "coffeecoin.server", by default BuildConfig.BASE_URL.
 */
@dagger.Module
public class NetworkModule {

    @Provides
    @Singleton
    OkHttpClient getClient(ServerAuthInterceptor serverAuthInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(serverAuthInterceptor)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient client) {
        // The address is the server and API_VERSION joined as plain strings; Retrofit rejects a
        // base URL whose path does not end in "/", so the joined value must end with one.
        // GsonConverterFactory.create() builds its own Gson, not the singleton provided below.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("coffeecoin.server", BuildConfig.BASE_URL) + BuildConfig.API_VERSION)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    ApiInterface provideApi(Retrofit retrofit) {
        return retrofit.create(ApiInterface.class);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }
}
