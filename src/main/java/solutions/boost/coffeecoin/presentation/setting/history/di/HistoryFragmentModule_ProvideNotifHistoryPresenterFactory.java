/*
 * Dagger factory that builds a HistoryPresenter by taking one repository from each provider and
 * passing both to HistoryFragmentModule.provideNotifHistoryPresenter. The constructor only stores
 * the module and the two providers. get() resolves both providers on every call, so any caching
 * comes from whatever wraps this factory. The static proxy calls the module method directly for
 * callers that already hold the repositories.
 */
package solutions.boost.coffeecoin.presentation.setting.history.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.NotifHistoryRepository;
import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;
import solutions.boost.coffeecoin.presentation.setting.history.presenter.HistoryPresenter;

public final class HistoryFragmentModule_ProvideNotifHistoryPresenterFactory implements Factory<HistoryPresenter> {
  private final HistoryFragmentModule module;

  private final Provider<NotifHistoryRepository> notifHistoryRepositoryProvider;

  private final Provider<ServerAuthRepository> authRepositoryProvider;

  public HistoryFragmentModule_ProvideNotifHistoryPresenterFactory(HistoryFragmentModule module,
      Provider<NotifHistoryRepository> notifHistoryRepositoryProvider,
      Provider<ServerAuthRepository> authRepositoryProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // argument is stored and fails later, inside get().
    assert module != null;
    this.module = module;
    assert notifHistoryRepositoryProvider != null;
    this.notifHistoryRepositoryProvider = notifHistoryRepositoryProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public HistoryPresenter get() {
    // If the module method returns null, this throws a NullPointerException with this message, so
    // the view never receives a null presenter.
    return Preconditions.checkNotNull(
        module.provideNotifHistoryPresenter(
            notifHistoryRepositoryProvider.get(), authRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryPresenter> create(HistoryFragmentModule module,
      Provider<NotifHistoryRepository> notifHistoryRepositoryProvider,
      Provider<ServerAuthRepository> authRepositoryProvider) {
    return new HistoryFragmentModule_ProvideNotifHistoryPresenterFactory(
        module, notifHistoryRepositoryProvider, authRepositoryProvider);
  }

  /** Proxies {@link HistoryFragmentModule#provideNotifHistoryPresenter(NotifHistoryRepository, ServerAuthRepository)}. */
  public static HistoryPresenter proxyProvideNotifHistoryPresenter(
      HistoryFragmentModule instance,
      NotifHistoryRepository notifHistoryRepository,
      ServerAuthRepository authRepository) {
    return instance.provideNotifHistoryPresenter(notifHistoryRepository, authRepository);
  }
}
