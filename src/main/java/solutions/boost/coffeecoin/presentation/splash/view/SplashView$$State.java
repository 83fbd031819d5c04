/*
 * Empty view state: the splash view declares no commands, so there is nothing to record or replay.
 */
package solutions.boost.coffeecoin.presentation.splash.view;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class SplashView$$State extends MvpViewState<SplashView> implements SplashView {
}
