/*
 * Turns AuthFragmentModule.provideAuthPresenter into a Factory. Each get pulls a use case from its
 * provider, passes it to the module method and refuses a null result.
 */
package solutions.boost.coffeecoin.presentation.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.usecase.UserAuthUseCase;
import solutions.boost.coffeecoin.presentation.auth.presenter.AuthPresenter;

/**
 * Calls the module's provider method on every get(); the component wraps it to keep one
 * presenter per scope.
 */
public final class AuthFragmentModule_ProvideAuthPresenterFactory implements Factory<AuthPresenter> {
  /**
   * The module instance whose provider method is called; it is kept for the factory's whole life.
   */
  private final AuthFragmentModule module;

  private final Provider<UserAuthUseCase> userAuthUseCaseProvider;

  /**
   * Stores its arguments and calls neither, so no use case is built until get.
   */
  public AuthFragmentModule_ProvideAuthPresenterFactory(
      AuthFragmentModule module, Provider<UserAuthUseCase> userAuthUseCaseProvider) {
    assert module != null;
    this.module = module;
    assert userAuthUseCaseProvider != null;
    this.userAuthUseCaseProvider = userAuthUseCaseProvider;
  }

  /**
   * A null presenter from the module throws NullPointerException with this message, so the null
   * never reaches the injection site.
   */
  @Override
  public AuthPresenter get() {
    return Preconditions.checkNotNull(
        module.provideAuthPresenter(userAuthUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<AuthPresenter> create(
      AuthFragmentModule module, Provider<UserAuthUseCase> userAuthUseCaseProvider) {
    return new AuthFragmentModule_ProvideAuthPresenterFactory(module, userAuthUseCaseProvider);
  }

  /** Proxies {@link AuthFragmentModule#provideAuthPresenter(UserAuthUseCase)}. */
  public static AuthPresenter proxyProvideAuthPresenter(
      AuthFragmentModule instance, UserAuthUseCase userAuthUseCase) {
    // Calls the module method directly, without get's null check.
    return instance.provideAuthPresenter(userAuthUseCase);
  }
}
