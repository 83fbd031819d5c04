/*
 * View contract with no methods; the splash activity implements it only to match the presenter's
 * view type.
 */
package solutions.boost.coffeecoin.presentation.splash.view;

import com.arellomobile.mvp.MvpView;

public interface SplashView extends MvpView{
}
