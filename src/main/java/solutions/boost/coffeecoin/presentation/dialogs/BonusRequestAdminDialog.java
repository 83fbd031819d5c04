/*
 * Full-width, untitled dialog where an admin accepts or declines a user's bonus request, showing
 * the user's name, avatar and requested count. The request model travels through the fragment
 * arguments to onCreate and is shown once onViewCreated binds the views. Each button reports
 * through the target fragment's onActivityResult with its target request code, RESULT_OK for
 * accept and RESULT_CANCELED for decline, then dismisses; closing the dialog any other way reports
 * nothing.
 */
package solutions.boost.coffeecoin.presentation.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.RequestModel;
import solutions.boost.coffeecoin.presentation.custom.ActionButton;
import solutions.boost.coffeecoin.utils.GlideHelper;

import timber.log.Timber;

public class BonusRequestAdminDialog extends BaseFullWidthDialog {

    /**
     * Arguments key shared by newInstance and onCreate.
     */
    public static final String EXTRA_BONUS_REQUEST = "EXTRA_BONUS_REQUEST";

    @BindView(R.id.iv_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.ab_decline_bonus_request)
    ActionButton abDeclineBonus;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_bonus_count)
    TextView tvBonusCount;
    private RequestModel request;

    public static BonusRequestAdminDialog newInstance(RequestModel request) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_BONUS_REQUEST, request);
        BonusRequestAdminDialog fragment = new BonusRequestAdminDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {
            // Requested while the dialog is created, as window features cannot be added after
            // content is set.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bonus_request_admin, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so it exists before showRequest runs in onViewCreated.
        request = getArguments().getParcelable(EXTRA_BONUS_REQUEST);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        showRequest();
        // Tinting is done after binding, once abDeclineBonus is set.
        abDeclineBonus.setMaskColor(ContextCompat.getColor(getContext(), R.color.action_btn_mask_red));
    }

    private void showRequest() {
        tvUserName.setText(request.getUser().getFullName());
        GlideHelper.loadProfileImage(this, request.getUser().getAvatarUrl(), ivUserAvatar);
        // String.valueOf matters: passing the int straight to setText would treat it as a string
        // resource id. A count of 3 shows "3".
        tvBonusCount.setText(String.valueOf(request.getCount()));
    }

    @OnClick(R.id.ab_decline_bonus_request)
    public void onClickDecline(View view) {
        Timber.d("onTouchDecline: view = " + view.isClickable());
        // The result goes to whichever fragment was set as target, under the request code given
        // with it, and carries no data Intent, so the caller tells accept from decline only by
        // result code.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        dismiss();
    }

    @OnClick(R.id.btn_accept_bonus_request)
    public void onClickAccept(View view) {
        Timber.d("onTouchAccept: view = " + view.isClickable());
        // RESULT_OK marks acceptance; as with decline, the dialog closes right after.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        dismiss();
    }
}
