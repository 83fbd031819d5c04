/*
 * Supplies the main screen's MainPresenter to dependency injection by building it from five
 * repositories, under MainActivityScope.
 */
package solutions.boost.coffeecoin.presentation.main.di;

import dagger.Module;
import dagger.Provides;

import solutions.boost.coffeecoin.domain.repository.CoffeeShopRepository;
import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.presentation.main.presenter.MainPresenter;

@Module
public class MainActivityModule {

    /**
     * The injector passes the five repositories in this parameter order; the presenter receives
     * them in the same order.
     */
    @Provides
    @MainActivityScope
    MainPresenter provideMainPresenter(UserDataRepository userDataRepository, CoffeeShopRepository shopRepository,
                                       ServerAuthRepository serverAuthRepository,
                                       UserAuthRepository userAuthRepository, UtilsRepository utilsRepository) {
        return new MainPresenter(userDataRepository, shopRepository, serverAuthRepository, userAuthRepository, utilsRepository);
    }
}
