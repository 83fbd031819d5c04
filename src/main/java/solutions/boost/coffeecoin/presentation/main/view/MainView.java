/*
 * Lists the four results the main screen's presenter reports: the user and the shop list, each as
 * either success or error.
 */
package solutions.boost.coffeecoin.presentation.main.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import solutions.boost.coffeecoin.domain.model.CoffeeShop;
import solutions.boost.coffeecoin.domain.model.User;

/**
 * Applies the add-to-end-single strategy to all four methods.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface MainView extends MvpView {

    void onGetUserSuccess(User user);

    void onGetUserError(String message);

    void onShopListLoadSuccess(List<CoffeeShop> shopList);

    void onShopListLoadError(String message);
}
