/*
 * Declares the results a presenter pushes to the details screen: shop and user loads, plus the
 * outcomes of coin and gold requests, each either a payload or an error message.
 */
package solutions.boost.coffeecoin.presentation.details.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import solutions.boost.coffeecoin.domain.model.CoffeeShopDetails;
import solutions.boost.coffeecoin.domain.model.User;

/**
 * Loads keep their latest result for a view that attaches later; the answers to coin and free
 * coffee requests are shown once only.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface DetailView extends MvpView {

    /**
     * These four take the interface-level AddToEndSingle strategy, so only the newest call of each
     * survives for replay.
     */
    void onShopLoadSuccess(CoffeeShopDetails coffeeShopDetails);

    void onShopLoadError(String errorMessage);

    void onUserLoadSuccess(User user);

    void onUserLoadError(String errorMessage);

    /**
     * A method-level strategy overrides the interface default; DetailView$$State passes the
     * matching strategy class into each command.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onCoinRequestSend(int actualCoinsCount);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onCoinRequestError(String errorMessage);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGoldRequestSend(int actualCoinsCount, String msg, boolean isSuccess);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGoldRequestError(String errorMessage);
}
