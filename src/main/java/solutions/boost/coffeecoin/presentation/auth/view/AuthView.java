/*
 * View contract for sign-in results. The class-level strategy covers every method, so the latest
 * call of each kind is queued and replayed to a reattached view.
 */
package solutions.boost.coffeecoin.presentation.auth.view;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.presentation.common.view.LoadingView;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface AuthView extends LoadingView {
	void onSignUpSuccess(User user);

	void onSignUpError(String error);

	void onLoginSuccess(User user);

	void onLoginError(Throwable throwable);

}
