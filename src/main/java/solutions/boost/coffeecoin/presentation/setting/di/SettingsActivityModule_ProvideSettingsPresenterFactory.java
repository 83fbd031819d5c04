/*
 * Supplies SettingsPresenter instances to Dagger by taking a UserDataRepository from its provider
 * and passing it to SettingsActivityModule.provideSettingsPresenter. Because that method
 * constructs a presenter on every call, each get() returns a new one.
 */
package solutions.boost.coffeecoin.presentation.setting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.presentation.setting.presenter.SettingsPresenter;

public final class SettingsActivityModule_ProvideSettingsPresenterFactory
    implements Factory<SettingsPresenter> {
  private final SettingsActivityModule module;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public SettingsActivityModule_ProvideSettingsPresenterFactory(
      SettingsActivityModule module,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is
    // accepted here and fails later in get().
    assert module != null;
    this.module = module;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public SettingsPresenter get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideSettingsPresenter(userDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsPresenter> create(
      SettingsActivityModule module,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new SettingsActivityModule_ProvideSettingsPresenterFactory(
        module, userDataRepositoryProvider);
  }

  /** Proxies {@link SettingsActivityModule#provideSettingsPresenter(UserDataRepository)}. */
  public static SettingsPresenter proxyProvideSettingsPresenter(
      SettingsActivityModule instance, UserDataRepository userDataRepository) {
    // Skips the provider, so the caller passes the repository directly.
    return instance.provideSettingsPresenter(userDataRepository);
  }
}
