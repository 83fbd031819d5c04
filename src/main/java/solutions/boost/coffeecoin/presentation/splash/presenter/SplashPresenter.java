/*
 * Thin presenter for the splash screen that forwards each call straight to a repository. The
 * referral ID goes to the utility repository and the first-launch flag comes from it. The user
 * token comes from the server-auth repository. It keeps no state of its own beyond the two
 * repositories passed in.
 */
package solutions.boost.coffeecoin.presentation.splash.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.presentation.splash.view.SplashView;

@InjectViewState
public class SplashPresenter extends MvpPresenter<SplashView> {

    private UtilsRepository utilsRepository;
    private ServerAuthRepository authRepository;

    public SplashPresenter(UtilsRepository utilsRepository, ServerAuthRepository authRepository) {
        this.utilsRepository = utilsRepository;
        this.authRepository = authRepository;
    }

    public void setFriendReferralID(String friendReferralId) {
        utilsRepository.setFriendReferralID(friendReferralId);
    }

    public boolean isFirstLaunch(){
        return utilsRepository.isFirstLaunch();
    }

    public String getUserToken(){
        return authRepository.getUserToken();
    }
}
