/*
 * Supplies the OkHttpClient by passing a ServerAuthInterceptor to NetworkModule.getClient. That
 * client is the first link in the network chain: interceptor to client, client to Retrofit, and
 * Retrofit to ApiInterface. The ApiInterface is what the DataModule repository factories consume.
 * create wires the factory, and proxyGetClient calls the module directly.
 */
package solutions.boost.coffeecoin.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import solutions.boost.coffeecoin.data.api.ServerAuthInterceptor;

public final class NetworkModule_GetClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<ServerAuthInterceptor> serverAuthInterceptorProvider;

  public NetworkModule_GetClientFactory(
      NetworkModule module, Provider<ServerAuthInterceptor> serverAuthInterceptorProvider) {
    assert module != null;
    this.module = module;
    assert serverAuthInterceptorProvider != null;
    this.serverAuthInterceptorProvider = serverAuthInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor provider and the module method both run again on every call, and a null
    // client throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.getClient(serverAuthInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module, Provider<ServerAuthInterceptor> serverAuthInterceptorProvider) {
    return new NetworkModule_GetClientFactory(module, serverAuthInterceptorProvider);
  }

  /** Proxies {@link NetworkModule#getClient(ServerAuthInterceptor)}. */
  public static OkHttpClient proxyGetClient(
      NetworkModule instance, ServerAuthInterceptor serverAuthInterceptor) {
    return instance.getClient(serverAuthInterceptor);
  }
}
