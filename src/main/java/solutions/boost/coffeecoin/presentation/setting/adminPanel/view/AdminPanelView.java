/*
 * Declares the callbacks used to report loading, confirming, rejecting and firing of admin
 * requests, each as a success value or an error string. It adds to the loading-dialog calls
 * inherited from LoadingView.
 */
package solutions.boost.coffeecoin.presentation.setting.adminPanel.view;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import solutions.boost.coffeecoin.domain.model.AdminRequest;
import solutions.boost.coffeecoin.presentation.common.view.LoadingView;

/**
 * The type-level AddToEndSingleStrategy applies to every method, keeping only the latest call of
 * each for replay.
 */
@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface AdminPanelView extends LoadingView {

    void onGetAdminRequestsSuccess(List<AdminRequest> adminRequestList);

    void onGetAdminRequestsError(String error);

    void onConfirmRequestsSuccess(boolean isSuccess);

    void onConfirmRequestsError(String error);

    void onRejectRequestsSuccess(boolean isSuccess);

    void onRejectRequestsError(String error);

    void onFiredRequestsSuccess(boolean isSuccess);

    void onFiredRequestsError(String error);


}
