/*
 * Dagger factory for the module's presenter method. It holds the module and a repository provider.
 * Each get() fetches a repository, asks the module for a presenter and rejects a null result.
 */
package solutions.boost.coffeecoin.presentation.admin.visitors.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.VisitorRepository;
import solutions.boost.coffeecoin.presentation.admin.visitors.presenter.VisitorsPresenter;

public final class VisitorsFragmentModule_ProvideVisitorsPresenterFactory
    implements Factory<VisitorsPresenter> {
  private final VisitorsFragmentModule module;

  private final Provider<VisitorRepository> repositoryProvider;

  public VisitorsFragmentModule_ProvideVisitorsPresenterFactory(
      VisitorsFragmentModule module,
      Provider<VisitorRepository> repositoryProvider) {
    // These assert checks run only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VisitorsPresenter get() {
    // A null from the module throws here with the message below instead of being passed on.
    return Preconditions.checkNotNull(
        module.provideVisitorsPresenter(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VisitorsPresenter> create(
      VisitorsFragmentModule module,
      Provider<VisitorRepository> repositoryProvider) {
    return new VisitorsFragmentModule_ProvideVisitorsPresenterFactory(module, repositoryProvider);
  }

  /** Proxies {@link VisitorsFragmentModule#provideVisitorsPresenter(VisitorRepository)}. */
  public static VisitorsPresenter proxyProvideVisitorsPresenter(
      VisitorsFragmentModule instance, VisitorRepository repository) {
    return instance.provideVisitorsPresenter(repository);
  }
}
