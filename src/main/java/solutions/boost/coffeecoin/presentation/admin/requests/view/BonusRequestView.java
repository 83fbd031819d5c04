/*
 * Declares the callbacks a bonus-request screen receives from its presenter: the loaded request
 * list, the success or failure of rejecting or confirming a request by ID, and a list-loading
 * error. Each @StateStrategyType tells the view-state layer whether to keep the call for replay
 * (AddToEndSingle) or drop it (Skip).
 */
package solutions.boost.coffeecoin.presentation.admin.requests.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import solutions.boost.coffeecoin.domain.model.RequestModel;

public interface BonusRequestView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void successLoadRequestModelList(final List<RequestModel> requestModelList);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void errorRejectRequest(final String errMsg);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void successRejectRequest(final String requestID);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void errorConfirmRequest(final String errMsg);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void successConfirmRequest(final String requestID);

    @StateStrategyType(SkipStrategy.class)
    void displayRequestListLoadingError(final String errMsg);
}
