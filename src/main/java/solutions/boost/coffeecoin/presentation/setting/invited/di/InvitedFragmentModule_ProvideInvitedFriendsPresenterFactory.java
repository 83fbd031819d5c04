/*
 * Dagger factory that wraps the module's provider method as a Factory a component can hold. Each
 * get() pulls a fresh repository from each Provider, passes both to the module and rejects a null
 * result. Nothing here caches that result, so every direct get() call builds a new presenter.
 */
package solutions.boost.coffeecoin.presentation.setting.invited.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.InvitedFriendsRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.presentation.setting.invited.presenter.InvitedFriendsPresenter;

public final class InvitedFragmentModule_ProvideInvitedFriendsPresenterFactory implements Factory<InvitedFriendsPresenter> {
  private final InvitedFragmentModule module;

  private final Provider<InvitedFriendsRepository> invitedFriendsRepositoryProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public InvitedFragmentModule_ProvideInvitedFriendsPresenterFactory(
      InvitedFragmentModule module,
      Provider<InvitedFriendsRepository> invitedFriendsRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null argument
    // is stored and fails later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert invitedFriendsRepositoryProvider != null;
    this.invitedFriendsRepositoryProvider = invitedFriendsRepositoryProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public InvitedFriendsPresenter get() {
    // Both repositories are fetched at call time, not at construction; if the module returns null,
    // checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideInvitedFriendsPresenter(
            invitedFriendsRepositoryProvider.get(), userDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, with the same null rules for its arguments.
   */
  public static Factory<InvitedFriendsPresenter> create(
      InvitedFragmentModule module,
      Provider<InvitedFriendsRepository> invitedFriendsRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new InvitedFragmentModule_ProvideInvitedFriendsPresenterFactory(
        module, invitedFriendsRepositoryProvider, userDataRepositoryProvider);
  }

  /** Proxies {@link InvitedFragmentModule#provideInvitedFriendsPresenter(InvitedFriendsRepository, UserDataRepository)}. */
  public static InvitedFriendsPresenter proxyProvideInvitedFriendsPresenter(
      InvitedFragmentModule instance,
      InvitedFriendsRepository invitedFriendsRepository,
      UserDataRepository userDataRepository) {
    // Unlike get(), this returns the module's result without any null check.
    return instance.provideInvitedFriendsPresenter(invitedFriendsRepository, userDataRepository);
  }
}
