/*
 * Turns a Retrofit instance from retrofitProvider into an ApiInterface through
 * NetworkModule.provideApi. That ApiInterface feeds the invited friends, notification history,
 * shop, user auth and user data repository factories. create wires the factory, and
 * proxyProvideApi calls the module directly.
 */
package solutions.boost.coffeecoin.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import solutions.boost.coffeecoin.data.api.ApiInterface;

public final class NetworkModule_ProvideApiFactory implements Factory<ApiInterface> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    // Each call fetches Retrofit again and reruns provideApi; a null ApiInterface throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiInterface> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideApi(Retrofit)}. */
  public static ApiInterface proxyProvideApi(NetworkModule instance, Retrofit retrofit) {
    return instance.provideApi(retrofit);
  }
}
