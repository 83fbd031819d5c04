/*
 * Supplies IPrefStorage for the graph by passing the Context from contextProvider to
 * LocalModule.providePrefRepository, which builds a PrefStorageImpl. Several DataModule factories
 * here consume IPrefStorage. create wires the factory, and proxyProvidePrefRepository calls the
 * module with a Context the caller provides.
 */
package solutions.boost.coffeecoin.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.data.local.IPrefStorage;

public final class LocalModule_ProvidePrefRepositoryFactory implements Factory<IPrefStorage> {
  private final LocalModule module;

  private final Provider<Context> contextProvider;

  public LocalModule_ProvidePrefRepositoryFactory(
      LocalModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IPrefStorage get() {
    // This factory keeps no instance, so each call builds new storage. Any reuse comes from the
    // @Singleton scope on the module method, applied by the component. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePrefRepository(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPrefStorage> create(LocalModule module, Provider<Context> contextProvider) {
    return new LocalModule_ProvidePrefRepositoryFactory(module, contextProvider);
  }

  /** Proxies {@link LocalModule#providePrefRepository(Context)}. */
  public static IPrefStorage proxyProvidePrefRepository(LocalModule instance, Context context) {
    return instance.providePrefRepository(context);
  }
}
