/*
 * Provides DetailPresenter, built from the two repositories, under DetailActivityScope. Everything
 * injected in that scope therefore receives the same presenter.
 */
package solutions.boost.coffeecoin.presentation.details.di;

import dagger.Module;
import dagger.Provides;

import solutions.boost.coffeecoin.domain.repository.CoffeeShopRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.presentation.details.presenter.DetailPresenter;

@Module
public class DetailActivityModule {

  @Provides
  @DetailActivityScope
  DetailPresenter provideDetailPresenter(CoffeeShopRepository coffeeShopRepository,
                                         UserDataRepository userDataRepository) {
    return new DetailPresenter(coffeeShopRepository, userDataRepository);
  }
}
