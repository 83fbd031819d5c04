/*
 * Supplies ProfilePresenter to Dagger, built from the user data, utilities and user auth
 * repositories, with the binding marked by the profile fragment scope.
 */
package solutions.boost.coffeecoin.presentation.profile.di;

import dagger.Module;
import dagger.Provides;

import solutions.boost.coffeecoin.domain.repository.UserAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.presentation.profile.presenter.ProfilePresenter;

@Module
public class ProfileFragmentModule {

    /**
     * The scope annotation lets a component with the same scope share one presenter instance.
     */
    @ProfileFragmentScope
    @Provides
    ProfilePresenter provideProfilePresenter(UserDataRepository userDataRepository,
                                             UtilsRepository utilsRepository,
                                             UserAuthRepository userAuthRepository) {
        return new ProfilePresenter(userDataRepository, utilsRepository, userAuthRepository);
    }
}
