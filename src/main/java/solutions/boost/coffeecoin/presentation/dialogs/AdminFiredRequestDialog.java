/*
 * Shows a full-width, untitled dialog telling the user about an admin request for a coffee shop,
 * with the shop's name in formatted text and its avatar loaded into an image. The request travels
 * as a Parcelable in the fragment arguments, from newInstance to onCreate, and the views are
 * filled once onViewCreated has bound them. The single button and any dismissal report to the
 * target fragment through OnFiredActionListener, which is taken in onAttach and dropped in
 * onDetach.
 */
package solutions.boost.coffeecoin.presentation.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class AdminFiredRequestDialog extends BaseFullWidthDialog {

    /**
     * Key under which newInstance stores the request and onCreate reads it back.
     */
    public static final String EXTRA_ADMIN_REQUEST = "EXTRA_ADMIN_REQUEST";

    @BindView(R.id.tv_admin_fired_description)
    TextView tvDescription;
    @BindView(R.id.iv_coffee_shop_photo)
    ImageView ivCoffeeShopPhoto;
    private AdminRequest request;
    private OnFiredActionListener listener;

    /**
     * Keeping the request in the arguments rather than a field lets it survive when the system
     * recreates the fragment through its no-argument constructor.
     */
    public static AdminFiredRequestDialog newInstance(AdminRequest request) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_ADMIN_REQUEST, request);
        AdminFiredRequestDialog fragment = new AdminFiredRequestDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The listener is the fragment the caller set as target, not the host activity; a
            // target that does not implement the interface makes the cast fail, and the rethrown
            // exception carries the context's description.
            listener = (OnFiredActionListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnRequestActionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once detached, onDismiss no longer reaches the old target.
        listener = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {
            // Window features have to be requested before the dialog gets its content, which is
            // why this happens here, as the dialog is created.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request must be read here, before onViewCreated calls showRequest, which
        // dereferences it.
        request = getArguments().getParcelable(EXTRA_ADMIN_REQUEST);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_admin_fired, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bind before showRequest, which writes into the bound views.
        ButterKnife.bind(this, view);

        showRequest();
    }

    private void showRequest() {
        // Fills the text and photo from the request's coffee shop; the string resource is read as
        // HTML, with the shop name as its argument.
        tvDescription.setText(Html.fromHtml(getString(R.string.admin_fired_title, request.getCoffeeShop().getName())));

        Glide.with(this)
                .load(request.getCoffeeShop().getAvatarUrl())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_coffee_shop_banner))
                .into(ivCoffeeShopPhoto);
    }

    @OnClick(R.id.btn_fired_admin)
    public void onFiredClick() {
        // Notifies first, then closes; closing runs onDismiss, so the listener sees onFired
        // followed by onDismiss.
        listener.onFired();
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Also runs when the dialog is closed without the button, such as with the back key, so
        // the target learns of those closes too.
        super.onDismiss(dialog);

        if (listener != null)
            listener.onDismiss();
    }

    /**
     * Callback contract for the target fragment: onFired follows the button, onDismiss follows a
     * close of the dialog.
     */
    public interface OnFiredActionListener {
        void onFired();

        void onDismiss();
    }
}
