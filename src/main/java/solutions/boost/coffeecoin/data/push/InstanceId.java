/*
 * Reacts to a Firebase instance-id token refresh by injecting its two repositories and then
 * sending the new token to the backend. The token is sent together with the app UUID from
 * ServerAuthRepository. The upload only happens while a Firebase user is signed in, and its result
 * is only logged.
 */
package solutions.boost.coffeecoin.data.push;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import solutions.boost.coffeecoin.CoffeeCoinApp;
import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserAuthRepository;

import timber.log.Timber;

public class InstanceId extends FirebaseInstanceIdService {

    @Inject
    UserAuthRepository userAuthRepository;

    @Inject
    ServerAuthRepository serverAuthRepository;

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        // Injection must come before uploadDeviceToken, which uses both repositories.
        CoffeeCoinApp.getInstance().getDataComponent().inject(this);
        Timber.d("onTokenRefresh: ");
        uploadDeviceToken();
    }

    private void uploadDeviceToken() {
        // The token is read once here; the log line below reads it again.
        String token = FirebaseInstanceId.getInstance().getToken();
        Timber.d("updateToken: " + FirebaseInstanceId.getInstance().getToken());

        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user the new token is not sent anywhere.
        if(currentUser != null) {
            String appUUID = serverAuthRepository.getAppUUID();
            // The request runs on the io scheduler and its result is delivered on the main thread.
            // Only the success flag or the error message is logged, and the subscription is not
            // stored.
            userAuthRepository.updateDeviceToken(appUUID, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> {
                        Timber.d("updateToken: isSuccess = " + res.isSuccess());
                    }, error -> {
                        Timber.e("updateToken error " + error.getMessage());
                    });
        }
    }
}
