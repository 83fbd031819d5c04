package solutions.boost.coffeecoin.presentation.common.view;

import com.arellomobile.mvp.MvpView;

import solutions.boost.coffeecoin.domain.model.User;

/**
 * A view that shows the signed-in user, or an error when the user could not be loaded.
 */
public interface UserView extends MvpView {

    void displayUserInfo(User user);

    /**
     * Called in place of displayUserInfo when no user is available.
     */
    void displayUserLoadingError();
}
