package solutions.boost.coffeecoin.presentation.common.view;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arellomobile.mvp.MvpAppCompatFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.utils.AnalyticUtils;

/**
 * Base of the injected fragments: injects itself on attach, before Moxy asks the injected
 * providers for presenters in onCreate, and offers toasts and a loading dialog.
 */
public abstract class BaseFragment extends MvpAppCompatFragment {

    @Inject
    protected AnalyticUtils mAnalyticUtils;

    private Toast toast;

    private MaterialDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        // Runs before super.onAttach so mAnalyticUtils and the injected presenter providers are
        // set before anything in the lifecycle reads them. Throws if no fragment injector is found
        // for this fragment.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        // A dialog still showing when the view goes would keep a window tied to the old context.
        dismissLoadingDialog();
        // Dropped so the next view builds a new dialog against its own context.
        loadingDialog = null;
        super.onDestroyView();
    }

    /**
     * Does nothing while the fragment has no context or the dialog is already showing.
     */
    public void showLoadingDialog() {
        if (getContext() == null) {
            return;
        }
        if (loadingDialog == null) {
            // Built once per view and kept; cancelable(false) means only dismissLoadingDialog
            // closes it.
            loadingDialog = new MaterialDialog.Builder(getContext())
                    .content(R.string.loading_dialog_content)
                    .progress(true, 0)
                    .cancelable(false)
                    .build();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A new toast replaces the one still showing; nothing is shown once the fragment is detached.
     */
    public void makeToast(String message) {
        if (getContext() == null) {
            return;
        }
        if (toast != null) {
            // Cancelling first keeps toasts from queueing up behind each other.
            toast.cancel();
        }
        toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void makeToast(@StringRes int messageRes) {
        // getString needs an attached fragment, so this checks before reaching the String
        // overload.
        if (getContext() != null) {
            makeToast(getString(messageRes));
        }
    }

    public void showOfflineToast() {
        makeToast(R.string.offline_warn);
    }
}
