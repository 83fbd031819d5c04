/*
 * Full-width, untitled dialog asking the user to accept or decline an admin request for a coffee
 * shop, showing the shop's name in formatted text and its avatar. newInstance puts the request
 * into the fragment arguments, onCreate reads it, and onViewCreated binds the views, fills them
 * and tints the decline button red. Accept and decline each notify the target fragment's
 * OnRequestActionListener and then dismiss, which also fires that listener's onDismiss; the
 * listener is obtained in onAttach and cleared in onDetach.
 */
package solutions.boost.coffeecoin.presentation.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.AdminRequest;
import solutions.boost.coffeecoin.presentation.custom.ActionButton;

public class AdminRequestDialog extends BaseFullWidthDialog {

    /**
     * Arguments key written by newInstance and read in onCreate.
     */
    public static final String EXTRA_ADMIN_REQUEST = "EXTRA_ADMIN_REQUEST";

    @BindView(R.id.tv_admin_request_description)
    TextView tvDescription;
    @BindView(R.id.iv_coffee_shop_photo)
    ImageView ivCoffeeShopPhoto;
    @BindView(R.id.ab_decline_admin_request)
    ActionButton abDeclineRequest;
    private AdminRequest request;
    private OnRequestActionListener listener;

    /**
     * The request goes through the arguments so the system can rebuild the dialog with the same
     * request after recreation.
     */
    public static AdminRequestDialog newInstance(AdminRequest request) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_ADMIN_REQUEST, request);
        AdminRequestDialog fragment = new AdminRequestDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {
            // Must happen before the dialog gets its content view, or the window rejects the
            // request.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The target fragment, set by whoever shows the dialog, receives the callbacks; the
            // cast fails when it does not implement the interface, and the exception is rethrown
            // with the context's description.
            listener = (OnRequestActionListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnRequestActionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Later dismissals then skip the callback instead of reaching a detached target.
        listener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the view exists, since showRequest uses it from onViewCreated.
        request = getArguments().getParcelable(EXTRA_ADMIN_REQUEST);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_admin_request, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        showRequest();
        // The mask color is applied after binding, as abDeclineRequest is null until then.
        abDeclineRequest.setMaskColor(ContextCompat.getColor(getContext(), R.color.action_btn_mask_red));
    }

    private void showRequest() {
        // The string resource is parsed as HTML with the shop name substituted as its argument.
        tvDescription.setText(Html.fromHtml(getString(R.string.admin_request_description, request.getCoffeeShop().getName())));

        // Glide keeps both the original and the transformed image on disk and shows the banner
        // drawable until the avatar loads.
        Glide.with(this)
                .load(request.getCoffeeShop().getAvatarUrl())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_coffee_shop_banner))
                .into(ivCoffeeShopPhoto);
    }

    @OnClick(R.id.btn_accept_admin_request)
    public void onClickAccept() {
        listener.onAccept();
        // dismiss leads to onDismiss, so the listener gets onAccept and then onDismiss.
        dismiss();
    }

    @OnClick(R.id.ab_decline_admin_request)
    public void onClickDecline() {
        listener.onDecline();
        // Same order as accept: onDecline, then onDismiss through the dismissal.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Back key or outside touch also land here, so the target learns of closes that were
        // neither accept nor decline.
        if (listener != null)
            listener.onDismiss();
    }

    /**
     * onAccept and onDecline follow their buttons; onDismiss follows a close of the dialog.
     */
    public interface OnRequestActionListener {
        void onAccept();

        void onDecline();

        void onDismiss();
    }
}
