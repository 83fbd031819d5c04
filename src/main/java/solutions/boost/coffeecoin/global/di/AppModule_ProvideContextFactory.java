/*
 * Dagger factory that turns AppModule.provideContext into a Provider of Context. get asks the
 * application provider for the CoffeeCoinApp, passes it through the module method and rejects a
 * null result; the static proxy calls the module method without that check.
 */
package solutions.boost.coffeecoin.global.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.CoffeeCoinApp;

/**
 * Dagger factory that hands out the bound CoffeeCoinApp as the Context.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<CoffeeCoinApp> applicationProvider;

  public AppModule_ProvideContextFactory(
      AppModule module, Provider<CoffeeCoinApp> applicationProvider) {
    // These asserts act only when assertions are enabled; with them off, null arguments are
    // stored.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // provideContext has no @Nullable, so a null return throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideContext(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      AppModule module, Provider<CoffeeCoinApp> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideContext(CoffeeCoinApp)}. */
  public static Context proxyProvideContext(AppModule instance, CoffeeCoinApp application) {
    // Returns whatever provideContext returns, null included, since there is no Preconditions
    // check here.
    return instance.provideContext(application);
  }
}
