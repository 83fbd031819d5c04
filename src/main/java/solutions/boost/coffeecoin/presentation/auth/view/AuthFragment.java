/*
 * Sign-in screen that offers Google and Facebook login, with both paths ending in a Firebase
 * credential sign-in. For Google, the button launches the sign-in intent, onActivityResult
 * extracts the account, Firebase signs in, and authCompleteListener builds a temporary User from
 * the Google account before calling loginUser. For Facebook, the result passes through
 * callbackManager to handleFacebookAccessToken, which builds the User from the Firebase user.
 * loginUser records the provider and asks the presenter to log in by Firebase uid; if login fails
 * for any reason other than a timeout, the flow falls back to sign-up with the User built earlier.
 * On success, the User is handed to the host activity.
 */
package solutions.boost.coffeecoin.presentation.auth.view;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.presentation.auth.presenter.AuthPresenter;
import solutions.boost.coffeecoin.presentation.common.view.BaseFragment;
import solutions.boost.coffeecoin.utils.AnalyticUtils;
import solutions.boost.coffeecoin.utils.NetworkUtils;

import timber.log.Timber;

public class AuthFragment
		extends BaseFragment
		implements AuthView {

	/**
	 * Request code for the Google sign-in activity; onActivityResult compares against it to pick
	 * out Google results from others, such as Facebook's.
	 */
	private static final int RC_GOOGLE_SIGN_IN = 1000;

	@BindView(R.id.iv_logo)
	ImageView ivLogo;

	@Inject
	AnalyticUtils analyticUtils;

	/**
	 * Supplies new presenter instances; providePresenter draws from it when the presenter binder
	 * asks for the LOCAL presenter.
	 */
	@Inject
	Provider<AuthPresenter> authPresenterProvider;

	/**
	 * Filled by the presenter binder, not by Dagger; the LOCAL type ties one presenter to this
	 * fragment.
	 */
	@InjectPresenter(type = PresenterType.LOCAL)
	AuthPresenter presenter;

	private Unbinder unbinder;
	private GoogleApiClient googleApiClient;
	private CallbackManager callbackManager;
	private FirebaseAuth firebaseAuth;
	/**
	 * Profile collected during sign-in: set by buildUserFromFirebase on the Facebook path or by
	 * saveLocalTempUser on the Google path, and built in onLoginError to sign the user up.
	 */
	private User.Builder userBuilder;
	/**
	 * Account from the last successful Google sign-in; authCompleteListener reads it here because
	 * the Firebase completion callback does not carry it.
	 */
	private GoogleSignInAccount googleAccount;
	/**
	 * Host activity, cast in onAttach; receives the User after sign-up or login.
	 */
	private LoginFragmentInteractionListener interactionListener;

	/**
	 * Analytics label for the current Firebase user's provider; set in loginUser and sent with
	 * sign-up and login analytics, so it stays null until loginUser finds a provider.
	 */
	private String providerName;

	/**
	 * Connection failures of the Google API client are only logged; no sign-in step reacts to
	 * them.
	 */
	private GoogleApiClient.OnConnectionFailedListener connectionFailedListener = result -> {
		Timber.d("onConnectionFailed: ");
	};

	/**
	 * Completion handler for the Google Firebase sign-in. On success, it builds the temporary user
	 * from googleAccount and starts login; otherwise it only hides the loading dialog, as does the
	 * failure listener added in firebaseAuthWithGoogle.
	 */
	private OnCompleteListener<AuthResult> authCompleteListener = new OnCompleteListener<AuthResult>() {
		@Override
		public void onComplete(@NonNull Task<AuthResult> task) {
			if (task.isComplete() && task.isSuccessful()) {
				saveLocalTempUser(googleAccount);
				loginUser();
			} else {
				dismissLoadingDialog();
			}
		}
	};

	/**
	 * Called through the presenter binder, so the presenter comes from the injected provider with
	 * its dependencies.
	 */
	@ProvidePresenter(type = PresenterType.LOCAL)
	AuthPresenter providePresenter() {
		return authPresenterProvider.get();
	}

	public static AuthFragment newInstance() {
		return new AuthFragment();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Rethrows with a message naming the host, so a host without the listener fails on attach
		// rather than at a later success callback.
		try {
			interactionListener = (LoginFragmentInteractionListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement LoginFragmentInteractionListener");
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		firebaseAuth = FirebaseAuth.getInstance();

		// Both clients are set up in onCreate, so they exist before a button click or a returning
		// activity result needs them.
		initGoogleApiClient();
		initFacebookCallback();
	}

	private void initGoogleApiClient() {
		// The ID token requested with the web client id is what firebaseAuthWithGoogle hands to
		// Firebase; email and profile supply the name and photo used in saveLocalTempUser.
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestIdToken(getString(R.string.default_web_client_id))
				.requestEmail()
				.requestProfile()
				.build();

		googleApiClient = new GoogleApiClient.Builder(getContext())
				.addOnConnectionFailedListener(connectionFailedListener)
				.addApi(Auth.GOOGLE_SIGN_IN_API, gso)
				.build();
	}

	private void initFacebookCallback() {
		// The Facebook result reaches this callback only because onActivityResult forwards every
		// result to callbackManager.
		callbackManager = CallbackManager.Factory.create();

		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult loginResult) {
				handleLoginResult(loginResult);
			}

			public void handleLoginResult(LoginResult loginResult) {
				Timber.d("onGetUserSuccess: " + loginResult);
				handleFacebookAccessToken(loginResult.getAccessToken());
			}

			@Override
			public void onCancel() {
				makeToast(R.string.facebook_login_canceled);
				Timber.d("onCancel: ");
				// Hides the dialog that onClickLoginFacebook showed.
				dismissLoadingDialog();
			}

			@Override
			public void onError(FacebookException exception) {
				Timber.d("onGetUserError: " + exception.toString());
				exception.printStackTrace();
			}
		});
	}

	private void handleFacebookAccessToken(AccessToken token) {
		Timber.d("handleFacebookAccessToken:" + token);

		// Exchanges the Facebook access token for a Firebase credential; the listener is bound to
		// the activity, so Play services drops it when the activity stops.
		AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
		firebaseAuth.signInWithCredential(credential)
				.addOnCompleteListener(getActivity(), task -> {
					if (task.isSuccessful()) {
						FirebaseUser user = firebaseAuth.getCurrentUser();
						Timber.d("taskSuccessful: " + (user != null ? user.toString() : null));
						// On success, the User takes the Firebase user's uid, display name and
						// photo, and then login starts.
						buildUserFromFirebase(user);
						loginUser();
					} else {
						Timber.d("signInWithCredential:failure", task.getException());
						// Shows the Firebase error text only when both the exception and its
						// message are present.
						if (task.getException() != null && task.getException().getMessage() != null) {
							makeToast(task.getException().getMessage());
						}
						dismissLoadingDialog();
					}
				});
	}

	private void buildUserFromFirebase(FirebaseUser user) {
		Uri photoURL = user.getPhotoUrl();
		userBuilder = new User.Builder()
				.setUid(user.getUid())
				.setFullName(user.getDisplayName());
		if (photoURL != null) {
			userBuilder.setAvatarUrl(photoURL.toString());
		}
	}

	private void loginUser() {
		// Only the first provider in the list names the analytics label; a null or empty list
		// leaves providerName as it was.
		if (firebaseAuth.getCurrentUser() != null) {
			List<String> providers = firebaseAuth.getCurrentUser().getProviders();
			if (providers != null && providers.size() != 0) {
				providerName = getProviderName(providers.get(0));
			}
		}
		// The presenter replies through onLoginSuccess or onLoginError.
		presenter.onLoginUser(firebaseAuth.getCurrentUser().getUid());
	}

	@NonNull
	private String getProviderName(String providerKey) {
		// Maps a Firebase provider id to an analytics label: Google's id gives
		// AnalyticUtils.GPLUS, Facebook's gives AnalyticUtils.FACEBOOK, and any other id gives
		// "UNKNOWN".
		String providerName = "UNKNOWN";
		if (providerKey.equals(GoogleAuthProvider.PROVIDER_ID)) {
			providerName = AnalyticUtils.GPLUS;
		} else if (providerKey.equals(FacebookAuthProvider.PROVIDER_ID)) {
			providerName = AnalyticUtils.FACEBOOK;
		}
		return providerName;
	}

	@Override
	public void onPause() {
		super.onPause();
		// When the Facebook login screen covers the fragment, this hides the dialog shown on
		// click; onActivityResult shows it again on return.
		dismissLoadingDialog();
	}

	@Override
	public
	@Nullable
	View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_login, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binds ivLogo and the click handlers; the Unbinder is released in onDestroyView.
		unbinder = ButterKnife.bind(this, view);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Clears view references and listeners so the fragment does not keep the destroyed view.
		unbinder.unbind();
	}

	@OnClick(R.id.login_google)
	public void onClickLoginGoogle() {
		// When offline, only a toast appears; the loading dialog for Google is shown later, in
		// onActivityResult.
		if (NetworkUtils.isOnline(getContext())) {
			Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
			startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN);
		} else showOfflineToast();
	}

	@OnClick(R.id.login_facebook)
	public void onClickLoginFacebook() {
		if (NetworkUtils.isOnline(getContext())) {
			showLoadingDialog();
			// Asks for public_profile and email; the answer returns through onActivityResult into
			// callbackManager.
			LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
		} else showOfflineToast();
	}

	@OnClick(R.id.iv_logo)
	public void onLogoClick() {
		// The animator needs a context, so nothing plays while the fragment is detached.
		if (getActivity() != null) {
			AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.shake_logo_animator);
			animatorSet.setTarget(ivLogo);
			animatorSet.start();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The dialog is shown for any returning result, and the Google and Facebook handlers hide
		// it when they finish or fail.
		showLoadingDialog();
		callbackManager.onActivityResult(requestCode, resultCode, data);

		if (requestCode == RC_GOOGLE_SIGN_IN) {
			handleGoogleSignInResult(data);
		}
	}

	private void handleGoogleSignInResult(Intent data) {
		GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
		if (result.isSuccess()) {
			googleAccount = result.getSignInAccount();
			Timber.d("onGoogleSignInResult: id: " + (googleAccount != null ? googleAccount.getId() : null));
			firebaseAuthWithGoogle(googleAccount);
		} else {
			Timber.d("onGoogleSignInResult: " + result.getStatus());
			Status status = result.getStatus();
			// Developer and network errors get a toast; other status codes only hide the dialog.
			if (status.getStatusCode() == CommonStatusCodes.DEVELOPER_ERROR) {
				makeToast("DEVELOPER_ERROR");
			} else if (status.getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
				showOfflineToast();
			}
			dismissLoadingDialog();
		}
	}

	private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
		// Only the ID token is passed; the access-token argument is null.
		AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
		firebaseAuth.signInWithCredential(credential)
				.addOnCompleteListener(authCompleteListener)
				.addOnFailureListener(e -> {
					e.printStackTrace();
					dismissLoadingDialog();
				});
	}

	private void saveLocalTempUser(GoogleSignInAccount googleAccount) {
		Timber.d("saveLocalTempUser: " + googleAccount.toString());
		// The uid comes from the Firebase user just signed in, while the name and photo come from
		// the Google account. The full name is the family name, a space, then the given name:
		// family "F" and given "G" give "F G".
		FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
		Uri photoURL = googleAccount.getPhotoUrl();

		// With no Firebase user, userBuilder keeps whatever it held before.
		if (firebaseUser != null) {
			userBuilder = new User.Builder()
					.setUid(firebaseUser.getUid())
					.setFullName(googleAccount.getFamilyName() + " " + googleAccount.getGivenName());
			if (photoURL != null) {
				userBuilder.setAvatarUrl(photoURL.toString());
			}
			// The User is built here only for the log line.
			Timber.d("saveLocalTempUser: " + userBuilder.build());
		}
	}

	@Override
	public void onSignUpSuccess(User user) {
		dismissLoadingDialog();
		// The host receives the new user; providerName is the label that loginUser set.
		interactionListener.onUserSignUp(user);
		analyticUtils.sendAuthorizationAnalytics(AnalyticUtils.SIGN_UP, providerName);
		Timber.d("onSignUpSuccess:!!");
	}

	@Override
	public void onSignUpError(String error) {
		dismissLoadingDialog();
		Timber.e("onSignUpError:!!" + error);
		// Shows a fixed message; the error text only goes to the log.
		makeToast(R.string.err_sign_up);
	}

	@Override
	public void onLoginSuccess(User user) {
		dismissLoadingDialog();
		interactionListener.onUserLogIn(user);
		analyticUtils.sendAuthorizationAnalytics(AnalyticUtils.LOG_IN, providerName);
		Timber.d("onLoginSuccess:!!");
	}

	@Override
	public void onLoginError(Throwable throwable) {
		Timber.d("onLoginError:!!" + throwable.getMessage());
		dismissLoadingDialog();
		// A timeout only informs the user. Any other login error sends the User built during
		// sign-in to the presenter for sign-up, whose result arrives in onSignUpSuccess or
		// onSignUpError.
		if (throwable instanceof SocketTimeoutException) {
			Timber.e("onLoginError: SocketTimeoutException " + throwable.getMessage());
			makeToast(getString(R.string.server_not_respond));
		} else {
			User user = userBuilder.build();
			presenter.onSignUpUser(user);
		}
	}

	@OnClick(R.id.tv_term_of_use)
	void onTermOfUseClick() {
		// Opens the terms URL from resources in whichever app handles ACTION_VIEW.
		String url = getString(R.string.terms_of_use_uri);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}

	/**
	 * Implemented by the host activity, as checked in onAttach.
	 */
	public interface LoginFragmentInteractionListener {
		void onUserSignUp(User user);
		void onUserLogIn(User user);
	}
}
