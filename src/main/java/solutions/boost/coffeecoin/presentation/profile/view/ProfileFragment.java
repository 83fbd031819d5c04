/*
 * Shows and edits the user's profile: name, avatar and an optional friend referral ID, whose
 * fields are hidden when opened from settings. Saving runs as a chain: an optional referral check
 * through the presenter, name validation, an optional avatar upload to S3, then the presenter's
 * remote update and local save, ending in onUserUpdated on the host activity. The avatar comes
 * from a crop screen opened once the storage permission is granted, linked back by request code
 * 102. One progress dialog, built in onActivityCreated, is shown and dismissed across these steps.
 */
package solutions.boost.coffeecoin.presentation.profile.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.presentation.common.view.BaseFragment;
import solutions.boost.coffeecoin.presentation.dialogs.ReferralIdDialog;
import solutions.boost.coffeecoin.presentation.profile.presenter.ProfilePresenter;
import solutions.boost.coffeecoin.utils.NetworkUtils;

import timber.log.Timber;

public class ProfileFragment extends BaseFragment implements ProfileView {

    private static final String ARG_USER = "ARG_USER";
    private static final String ARG_RUN_FROM_SETTINGS = "ARG_RUN_FROM_SETTINGS";

    /**
     * Moxy calls this through the presenters binder when it needs a presenter, so
     * presenterProvider must be injected by then.
     */
    @ProvidePresenter(type = PresenterType.LOCAL)
    ProfilePresenter providePresenter() {
        return presenterProvider.get();
    }

    /**
     * Filled by Moxy's binder, not by Dagger, and first used in onViewCreated.
     */
    @InjectPresenter(type = PresenterType.LOCAL)
    ProfilePresenter presenter;

    @Inject
    Provider<ProfilePresenter> presenterProvider;

    @BindView(R.id.edt_referral_id)
    EditText edtReferralId;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;

    @BindView(R.id.edt_username)
    EditText edtUserName;

    @BindView(R.id.referral_id_underscore)
    View vUnderscore;

    @BindView(R.id.iv_ref_id_explanation)
    ImageView ivRefIdExplanation;

    @BindView(R.id.tv_ref_id_label)
    TextView tvRefIdLabel;

    @BindView(R.id.rl_container)
    ViewGroup mRootView;

    /**
     * Null until onActivityCreated builds it, which is why show and dismiss check for null.
     */
    private MaterialDialog savingDialog;
    private Unbinder unbinder;
    private EditProfileInteractionListener interactionListener;
    /**
     * Comes from the arguments; edits are written into this object before update, while
     * displayUser only fills the fields.
     */
    private User user;
    /**
     * Local path of the cropped avatar; while empty, saving skips the upload.
     */
    private String avatarPath;
    /**
     * Kept in a field so the upload listener can apply the trimmed name once the upload completes.
     */
    private String userName;
    private boolean runFromSettings;

    private CompositePermissionListener permissionListener;

    /**
     * Only a grant opens the crop screen; the denial message comes from the snackbar listener in
     * the composite.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onPermissionGranted(PermissionGrantedResponse response) {
            startCropImageActivity();
        }

        @Override
        public void onPermissionDenied(PermissionDeniedResponse response) {
            Timber.d( "onPermissionDenied: ");
        }

        @Override
        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        }
    };

    public static ProfileFragment newInstance(User user, boolean isFromSettings) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_USER, user);
        args.putBoolean(ARG_RUN_FROM_SETTINGS, isFromSettings);
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Opens the crop screen with no preset image and a fixed 1:1 oval crop; request code 102 must
     * match onActivityResult.
     */
    private void startCropImageActivity() {
        CropImage.ActivityBuilder activityBuilder = CropImage.activity(null).setCropShape(CropImageView.CropShape.OVAL).setAspectRatio(1, 1).setFixAspectRatio(true);
        Intent cropImageIntent = activityBuilder.getIntent(getContext());
        startActivityForResult(cropImageIntent, 102);
    }

    /**
     * The host must implement EditProfileInteractionListener, or attaching fails with a
     * ClassCastException naming the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            interactionListener = (EditProfileInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement EditProfileInteractionListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false);
    }

    /**
     * Views are bound before the user is requested, since displayUser writes into them when the
     * result arrives.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        presenter.getUser();
    }

    /**
     * Skips results that arrive while the fragment is not added to its activity.
     */
    @Override
    public void displayUser(User user) {
        Timber.d( "displayUser: userAvatar = " + user.getAvatarUrl());
        if (isAdded()) {
            displayUserName(user.getFullName());
            displayUserAvatar(user.getAvatarUrl());
        }

    }

    private void displayUserName(String userName) {
        Timber.d( "displayDefaultUserName: userName: " + userName);
        edtUserName.setText(userName);
    }

    /**
     * Takes either the stored avatar URL or a local crop path; Glide shows the placeholder while
     * loading and crops to a circle.
     */
    private void displayUserAvatar(String userAvatarUrl) {
        Timber.d( "displayUserAvatar: !!! url=" + userAvatarUrl);
        Glide.with(this)
                .load(userAvatarUrl)
                .apply(new RequestOptions().placeholder(R.drawable.user_icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transforms(new CircleCrop()))
                .into(ivAvatar);
    }

    /**
     * Runs after onViewCreated, so the user request has already started; the submit flow needs the
     * user read here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        user = bundle.getParcelable(ARG_USER);
        runFromSettings = bundle.getBoolean(ARG_RUN_FROM_SETTINGS);

        if (user != null) {
            Timber.d( "onActivityCreated: name = " + user.getFullName() + " picture = " + user.getAvatarUrl());
        }

        createSavingDialog();
        displayReferralId();
    }

    private void createSavingDialog() {
        savingDialog = new MaterialDialog.Builder(getContext())
                .title(R.string.saving_your_data_title)
                .content(R.string.saving_your_data_content)
                .progress(true, 0)
                .cancelable(false)
                .build();
    }

    /**
     * A stored friend referral ID is filled in and made non-editable; with none, the field is left
     * as it is.
     */
    private void displayReferralId() {
        if (runFromSettings) {
            hideReferralFields();
        } else {
            String referralId = presenter.getFriendReferralId();
            Timber.d( "displayReferralId referral ID: " + referralId);
            if (!TextUtils.isEmpty(referralId)) {
                edtReferralId.setText(referralId);
                edtReferralId.setInputType(InputType.TYPE_NULL);
            }
        }
    }

    private void hideReferralFields() {
        edtReferralId.setVisibility(View.INVISIBLE);
        tvRefIdLabel.setVisibility(View.INVISIBLE);
        ivRefIdExplanation.setVisibility(View.INVISIBLE);
        vUnderscore.setVisibility(View.INVISIBLE);
    }

    /**
     * Offline stops here with a toast; a non-empty referral field is checked by the presenter
     * first, and onReferralCheckSuccess then resumes the save.
     */
    @OnClick(R.id.bt_edit_profile_save)
    public void onClickSubmit() {
        Timber.d( "onClickSignUp: ");
        if (!NetworkUtils.isOnline(getActivity())) {
            showOfflineToast();
            dismissLoadingDialog();
            return;
        }

        // The text is not trimmed, so a field of only spaces still triggers a referral check.
        String referralId = edtReferralId.getText().toString();
        if (!TextUtils.isEmpty(referralId)) {
            presenter.checkReferralId(user.getUuid(), referralId);
        } else {
            validateAndSave();
        }
    }

    /**
     * The dialog is shown before validation, so each early exit must dismiss it.
     */
    private void validateAndSave() {
        savingDialog.show();

        userName = edtUserName.getText().toString().trim();

        // matches("") is true only for an empty string; since the name was trimmed, a name such as
        // "   " also ends here.
        if (userName.matches("")) {
            dismissLoadingDialog();
            makeToast(R.string.user_name_length_warn);
            return;
        }

        // Without a new avatar the name is applied at once; with one, name and URL are applied
        // after the upload completes.
        if (TextUtils.isEmpty(avatarPath)) {
            user.setFullName(userName);
            updateUser();
        } else {
            uploadAvatar(avatarPath);
        }
    }

    private void updateUser() {
        Timber.d( "updateUser: ");
        presenter.updateUser(user);
    }

    /**
     * Uploads the file to S3 with Cognito credentials in EU_WEST_1; the dialog opened by
     * validateAndSave stays up until completion, network loss or error.
     */
    void uploadAvatar(String filePath) {
        // Initialize the Amazon Cognito credentials provider
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                getActivity(),
                "YOUR_COGNITO_IDENTITY_POOL_ID",
                // Identity pool ID
                Regions.EU_WEST_1 // Region
        );

        AmazonS3Client s3Client = new AmazonS3Client(credentialsProvider);

        TransferUtility transferUtility = TransferUtility.builder()
                .s3Client(s3Client)
                .context(getActivity())
                .build();

        File imgFile = new File(filePath);
        // The second-resolution timestamp under the user's UUID gives each upload a new key unless
        // two start in the same second.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

        String key = user.getUuid() + "/" + "img" + timeStamp;

        TransferObserver uploadObserver =
                transferUtility.upload("example-avatar-bucket", key, imgFile);

        uploadObserver.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                // The public URL is built from the same key, and the chain continues into the
                // presenter's update.
                if (state.equals(TransferState.COMPLETED)) {
                    Timber.d("onStateChanged: TransferState.COMPLETED + fileUrl=" + buildAvatarUrl(key));
                    user.setAvatarUrl(buildAvatarUrl(key));
                    user.setFullName(userName);
                    updateUser();
                }
                // The dialog closes and the user is told to retry, but the listener stays
                // attached, so a later COMPLETED still runs the update.
                if (state.equals(TransferState.WAITING_FOR_NETWORK)) {
                    Timber.d( "onStateChanged: Internet connetcion is lost, please try again");
                    dismissLoadingDialog();
                    showOfflineToast();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                Timber.d("AmazonUpload onGetUserError: Image not uploaded." + ex.getMessage());
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Must match the bucket and region used in uploadAvatar, or the stored URL points to a missing
     * object.
     */
    private String buildAvatarUrl(String key) {
        return "https://s3-eu-west-1.amazonaws.com/example-avatar-bucket/" + key;
    }

    @OnClick(R.id.iv_avatar)
    public void onClickAvatar() {
        initPermissionListener();
        requestExternalStorage();
    }

    private void initPermissionListener() {
        // The composite sends each result both to permissionCallback and to a snackbar that offers
        // a settings button on denial.
        permissionListener = new CompositePermissionListener(
                permissionCallback,
                SnackbarOnDeniedPermissionListener.Builder
                        .with(mRootView, R.string.permission_message_read_storage)
                        .withOpenSettingsButton(R.string.button_settings_title)
                        .build());
    }

    public void requestExternalStorage() {
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(permissionListener)
                .check();

    }

    /**
     * Only request code 102 is handled: a successful crop stores and previews the path, and any
     * other result closes the dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = CropImage.getActivityResult(data).getUri();
                avatarPath = resultUri.getPath();
                displayUserAvatar(avatarPath);
            } else {
                dismissLoadingDialog();
            }
        }
    }

    /**
     * The dialog is closed whenever the fragment pauses, even if a save is still running.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both show and dismiss are idempotent, so the presenter's calls can overlap with the
     * fragment's own.
     */
    @Override
    public void showLoadingDialog() {
        if (savingDialog != null && !savingDialog.isShowing()) {
            savingDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (savingDialog != null && savingDialog.isShowing()) {
            savingDialog.dismiss();
        }
    }

    /**
     * A null activity means the fragment is detached; then neither the dialog nor the listener is
     * touched.
     */
    @Override
    public void onUpdateSuccess(User user) {
        Timber.d("onUpdateSuccess" + user.toString());
        if (getActivity() != null) {
            dismissLoadingDialog();
            interactionListener.onUserUpdated(user);
        }
    }

    /**
     * The dialog is closed by the presenter's after-terminate action, not here.
     */
    @Override
    public void onUpdateError() {
        makeToast(R.string.err_update_user_data);
        Timber.e("onUpdateError");
    }

    @Override
    public void onReferralCheckSuccess() {
        Timber.d("onReferralCheckSuccess: ");
        validateAndSave();
    }

    @OnClick(R.id.iv_ref_id_explanation)
    public void onRefIdInfoBtnClick() {
        new ReferralIdDialog().show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * The save stops here; the error text is only logged.
     */
    @Override
    public void onReferralCheckError(String error) {
        Timber.d("onReferralCheckError: " + error);
        makeToast(getString(R.string.edit_profile_referral_check_error));
    }

    /**
     * Implemented by the host, as onAttach checks; it receives the user after both remote and
     * local saves succeed.
     */
    public interface EditProfileInteractionListener {
        void onUserUpdated(User user);
    }

}
