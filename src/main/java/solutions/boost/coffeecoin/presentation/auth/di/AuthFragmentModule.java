/*
 * Gives each AuthFragmentScope component its sign-in presenter.
 */
package solutions.boost.coffeecoin.presentation.auth.di;

import dagger.Module;
import dagger.Provides;

import solutions.boost.coffeecoin.domain.usecase.UserAuthUseCase;
import solutions.boost.coffeecoin.presentation.auth.presenter.AuthPresenter;

/**
 * Builds the sign-in presenter over the auth use case.
 */
@Module
public class AuthFragmentModule {

    /**
     * Because of the scope, one component returns the same presenter on every request, built over
     * the use case Dagger supplies.
     */
    @Provides
    @AuthFragmentScope
    AuthPresenter provideAuthPresenter(UserAuthUseCase userAuthUseCase) {
        return new AuthPresenter(userAuthUseCase);
    }
}
