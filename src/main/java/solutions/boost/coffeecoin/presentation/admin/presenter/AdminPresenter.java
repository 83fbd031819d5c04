/*
 * Moxy presenter for the admin screen. Its one action forwards the chosen coffee shop id to the
 * CoffeeShopRepository, so the presenter keeps no state of its own beyond that repository.
 */
package solutions.boost.coffeecoin.presentation.admin.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import solutions.boost.coffeecoin.domain.repository.CoffeeShopRepository;
import solutions.boost.coffeecoin.presentation.admin.view.AdminView;

/**
 * Makes Moxy supply this presenter's view state through AdminPresenter$$ViewStateProvider.
 */
@InjectViewState
public class AdminPresenter extends MvpPresenter<AdminView> {

  private final CoffeeShopRepository repository;

  public AdminPresenter(CoffeeShopRepository shopRepository) {
    this.repository = shopRepository;
  }

  public void setCurrentCoffeeShopId(String coffeeShopId) {
    repository.setCurrentCoffeeShopId(coffeeShopId);
  }
}
