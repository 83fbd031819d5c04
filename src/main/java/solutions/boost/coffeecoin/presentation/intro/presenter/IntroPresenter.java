/*
 * Ends the intro: onIntroFinished stores that the first launch is over, then tells the view state
 * to open sign-in.
 */
package solutions.boost.coffeecoin.presentation.intro.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.presentation.intro.view.IntroView;

/**
 * The intro is shown once: finishing it clears the first-launch flag that SplashActivity reads.
 */
@InjectViewState
public class IntroPresenter extends MvpPresenter<IntroView> {

    private final UtilsRepository utilsRepository;

    public IntroPresenter(UtilsRepository utilsRepository) {
        this.utilsRepository = utilsRepository;
    }

    public void onIntroFinished() {
        // The flag is written before navigating, so it is saved even when no view is attached and
        // the navigation command has to wait.
        utilsRepository.setIsFirstLaunch(false);
        getViewState().openAuthScreen();
    }
}
