/*
 * Factory Dagger calls to get a BonusRequestPresenter: each get() takes a repository from its
 * provider and passes it to the module's provide method, then rejects a null result.
 */
package solutions.boost.coffeecoin.presentation.admin.requests.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.BonusRequestRepository;
import solutions.boost.coffeecoin.presentation.admin.requests.presenter.BonusRequestPresenter;

public final class RequestFragmentModule_ProvideBonusRequestPresenterFactory implements Factory<BonusRequestPresenter> {
  private final RequestFragmentModule module;

  private final Provider<BonusRequestRepository> repositoryProvider;

  public RequestFragmentModule_ProvideBonusRequestPresenterFactory(
      RequestFragmentModule module, Provider<BonusRequestRepository> repositoryProvider) {
    // assert only runs when assertions are enabled; otherwise null arguments are accepted here and
    // fail later in get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BonusRequestPresenter get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // because the provides method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideBonusRequestPresenter(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BonusRequestPresenter> create(RequestFragmentModule module,
      Provider<BonusRequestRepository> repositoryProvider) {
    return new RequestFragmentModule_ProvideBonusRequestPresenterFactory(module, repositoryProvider);
  }

  /** Proxies {@link RequestFragmentModule#provideBonusRequestPresenter(BonusRequestRepository)}. */
  public static BonusRequestPresenter proxyProvideBonusRequestPresenter(
      RequestFragmentModule instance, BonusRequestRepository repository) {
    // Unlike get(), this calls the module directly with a repository already in hand and applies
    // no null check.
    return instance.provideBonusRequestPresenter(repository);
  }
}
