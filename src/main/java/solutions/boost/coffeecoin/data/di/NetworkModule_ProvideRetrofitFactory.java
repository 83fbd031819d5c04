/*
 * Builds the Retrofit instance by passing the OkHttpClient from clientProvider to
 * NetworkModule.provideRetrofit. It sits between the client factory and the ApiInterface factory
 * in the network chain. create wires the factory, and proxyProvideRetrofit calls the module
 * directly.
 */
package solutions.boost.coffeecoin.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is requested and the module method runs again on every call; a null Retrofit
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRetrofit(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, clientProvider);
  }

  /** Proxies {@link NetworkModule#provideRetrofit(OkHttpClient)}. */
  public static Retrofit proxyProvideRetrofit(NetworkModule instance, OkHttpClient client) {
    return instance.provideRetrofit(client);
  }
}
