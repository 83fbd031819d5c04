package solutions.boost.coffeecoin.presentation.common.view;

import com.arellomobile.mvp.MvpView;

/**
 * A view that shows progress while its presenter waits for a result.
 */
public interface LoadingView extends MvpView {

    /**
     * In BaseFragment, repeated calls still show a single dialog.
     */
    void showLoadingDialog();

    void dismissLoadingDialog();
}
