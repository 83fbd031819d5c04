/*
 * Tells the injector how to build the splash presenter. Each request passes the utility and
 * server-auth repositories into a new presenter, and the scope annotation keeps one per scoped
 * component.
 */
package solutions.boost.coffeecoin.presentation.splash.di;

import dagger.Provides;

import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.presentation.splash.presenter.SplashPresenter;

@dagger.Module
public class SplashActivityModule {

    @Provides
    @SplashActivityScope
    SplashPresenter provideSplashPresenter(UtilsRepository repository, ServerAuthRepository authRepository){
        return new SplashPresenter(repository, authRepository);
    }
}
