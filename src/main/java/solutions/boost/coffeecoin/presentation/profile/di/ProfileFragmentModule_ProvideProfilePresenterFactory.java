/*
 * Lets Dagger obtain a ProfilePresenter from ProfileFragmentModule. The factory holds the module
 * and one provider per repository. Each get call pulls a value from every provider and passes the
 * three values to provideProfilePresenter. create builds the factory, and
 * proxyProvideProfilePresenter calls the module directly with instances that already exist.
 */
package solutions.boost.coffeecoin.presentation.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.UserAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.presentation.profile.presenter.ProfilePresenter;

public final class ProfileFragmentModule_ProvideProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final ProfileFragmentModule module;

  private final Provider<UserDataRepository> dataRepositoryProvider;

  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  public ProfileFragmentModule_ProvideProfilePresenterFactory(ProfileFragmentModule module,
      Provider<UserDataRepository> dataRepositoryProvider,
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise null arguments are
    // stored without being checked.
    assert module != null;
    this.module = module;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert utilsRepositoryProvider != null;
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    assert userAuthRepositoryProvider != null;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        module.provideProfilePresenter(
            dataRepositoryProvider.get(),
            utilsRepositoryProvider.get(),
            userAuthRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfilePresenter> create(ProfileFragmentModule module,
      Provider<UserDataRepository> dataRepositoryProvider,
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider) {
    return new ProfileFragmentModule_ProvideProfilePresenterFactory(module, dataRepositoryProvider, utilsRepositoryProvider, userAuthRepositoryProvider);
  }

  public static ProfilePresenter proxyProvideProfilePresenter(ProfileFragmentModule instance,
      UserDataRepository userDataRepository, UtilsRepository utilsRepository,
      UserAuthRepository userAuthRepository) {
    // Unlike get, this path applies no null check to the result.
    return instance.provideProfilePresenter(userDataRepository, utilsRepository, userAuthRepository);
  }
}
