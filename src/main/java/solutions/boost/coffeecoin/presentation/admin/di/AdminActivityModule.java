/*
 * Dagger module that builds the admin presenter from a CoffeeShopRepository, keeping one presenter
 * per AdminActivityScope component.
 */
package solutions.boost.coffeecoin.presentation.admin.di;

import dagger.Module;
import dagger.Provides;

import solutions.boost.coffeecoin.domain.repository.CoffeeShopRepository;
import solutions.boost.coffeecoin.presentation.admin.presenter.AdminPresenter;

@Module
public class AdminActivityModule {

  @Provides
  @AdminActivityScope
  AdminPresenter provideAdminPresenter(CoffeeShopRepository repository) {
    return new AdminPresenter(repository);
  }
}
