/*
 * Shows one user's free coffee request to an admin. newInstance puts the request and its expiry
 * into the arguments, onCreate reads them back, and onViewCreated binds the views and fills them
 * through showRequest. Accept and decline each report to the target fragment and close the dialog.
 * Before showing the dialog, the caller must set a target fragment and request code.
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

import java.util.concurrent.TimeUnit;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.RequestModel;
import solutions.boost.coffeecoin.presentation.custom.ActionButton;
import solutions.boost.coffeecoin.utils.GlideHelper;

import timber.log.Timber;

/**
 * Admin dialog for a user's free coffee request, showing how long the request stays valid; like
 * BonusRequestAdminDialog, the result goes to the target fragment through onActivityResult.
 */
public class FreeCoffeeRequestAdminDialog extends BaseFullWidthDialog {

    /**
     * Public so callers can use the same keys; newInstance is the only writer shown.
     */
    public static final String EXTRA_FREE_REQUEST = "EXTRA_FREE_REQUEST";
    public static final String EXTRA_EXPIRATION_MILLIS = "EXTRA_EXPIRATION_MILLIS";

    @BindView(R.id.iv_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_free_request_expiry)
    TextView tvExpiry;
    @BindView(R.id.ab_decline_free_request)
    ActionButton abDeclineFree;
    /**
     * Set in onCreate, which runs before onViewCreated, so showRequest can rely on both.
     */
    private RequestModel request;
    private long expirationMillis;

    /**
     * RequestModel goes in as a Parcelable, so the dialog keeps its own restored instance across
     * recreation.
     */
    public static FreeCoffeeRequestAdminDialog newInstance(RequestModel request, long expirationMillis) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_FREE_REQUEST, request);
        args.putLong(EXTRA_EXPIRATION_MILLIS, expirationMillis);
        FreeCoffeeRequestAdminDialog fragment = new FreeCoffeeRequestAdminDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {
            // Must precede content creation, hence done here.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_free_coffee_request_admin, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = getArguments().getParcelable(EXTRA_FREE_REQUEST);
        expirationMillis = getArguments().getLong(EXTRA_EXPIRATION_MILLIS);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        showRequest();
        // Tints only the decline button red; the accept button keeps its default look.
        abDeclineFree.setMaskColor(ContextCompat.getColor(getContext(), R.color.action_btn_mask_red));
    }

    private void showRequest() {
        tvUserName.setText(request.getUser().getFullName());
        GlideHelper.loadProfileImage(this, request.getUser().getAvatarUrl(), ivUserAvatar);
        // Millis become whole seconds, truncating: 90500 shows as 90.
        tvExpiry.setText(getString(R.string.free_coffee_request_expiry,
                TimeUnit.MILLISECONDS.toSeconds(expirationMillis)));
    }

    @OnClick(R.id.ab_decline_free_request)
    public void onClickDecline(View view) {
        // Logs the request id so the admin's choice can be traced in the debug log.
        Timber.d("onClickDecline: free request " + request.getRequestID());
        // Calls the target fragment's onActivityResult directly with the stored request code, so
        // the result never passes through the activity. CANCELED with null data means decline.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        dismiss();
    }

    @OnClick(R.id.btn_accept_free_request)
    public void onClickAccept(View view) {
        Timber.d("onClickAccept: free request " + request.getRequestID());
        // OK with null data means accept; the target fragment still has its own copy of the
        // request to act on.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        // Dismissing after reporting prevents a second choice on the same request.
        dismiss();
    }
}
