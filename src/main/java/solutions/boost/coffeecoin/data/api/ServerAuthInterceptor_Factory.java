/*
 * Dagger factory for the interceptor: create wraps a repository provider, and
 * newServerAuthInterceptor builds one directly from a repository.
 */
package solutions.boost.coffeecoin.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;

/**
 * Creates a new ServerAuthInterceptor on each get, using the repository the provider supplies.
 */
public final class ServerAuthInterceptor_Factory implements Factory<ServerAuthInterceptor> {
  private final Provider<ServerAuthRepository> repositoryProvider;

  public ServerAuthInterceptor_Factory(Provider<ServerAuthRepository> repositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ServerAuthInterceptor get() {
    // The repository is obtained from the provider on each call, so its scoping decides whether
    // interceptors share one.
    return new ServerAuthInterceptor(repositoryProvider.get());
  }

  public static Factory<ServerAuthInterceptor> create(
      Provider<ServerAuthRepository> repositoryProvider) {
    return new ServerAuthInterceptor_Factory(repositoryProvider);
  }

  /** Proxies {@link ServerAuthInterceptor#ServerAuthInterceptor(ServerAuthRepository)}. */
  public static ServerAuthInterceptor newServerAuthInterceptor(ServerAuthRepository repository) {
    return new ServerAuthInterceptor(repository);
  }
}
