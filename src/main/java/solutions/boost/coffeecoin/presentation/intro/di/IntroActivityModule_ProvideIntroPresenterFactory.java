/*
 * Builds an IntroPresenter on demand: get() takes a UtilsRepository from its provider, passes it
 * to the module's provider method and rejects a null result. create() only wraps the constructor.
 * The static proxy calls the module method directly, without the null check.
 */
package solutions.boost.coffeecoin.presentation.intro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.presentation.intro.presenter.IntroPresenter;

/**
 * Calls the module's provider method on every get(); the component wraps it to keep one
 * presenter per scope.
 */
public final class IntroActivityModule_ProvideIntroPresenterFactory
    implements Factory<IntroPresenter> {
  private final IntroActivityModule module;

  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public IntroActivityModule_ProvideIntroPresenterFactory(
      IntroActivityModule module, Provider<UtilsRepository> utilsRepositoryProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them, a null argument is
    // stored here and fails later, inside get().
    assert module != null;
    this.module = module;
    assert utilsRepositoryProvider != null;
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  @Override
  public IntroPresenter get() {
    // Asks the provider for a repository on every call, so whether repositories are shared depends
    // only on how that provider is scoped.
    return Preconditions.checkNotNull(
        module.provideIntroPresenter(utilsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntroPresenter> create(
      IntroActivityModule module, Provider<UtilsRepository> utilsRepositoryProvider) {
    return new IntroActivityModule_ProvideIntroPresenterFactory(module, utilsRepositoryProvider);
  }

  /** Proxies {@link IntroActivityModule#provideIntroPresenter(UtilsRepository)}. */
  public static IntroPresenter proxyProvideIntroPresenter(
      IntroActivityModule instance, UtilsRepository utilsRepository) {
    return instance.provideIntroPresenter(utilsRepository);
  }
}
