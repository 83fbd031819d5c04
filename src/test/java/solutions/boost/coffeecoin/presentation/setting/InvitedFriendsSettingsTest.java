package solutions.boost.coffeecoin.presentation.setting;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import solutions.boost.coffeecoin.BackendTestSupport;
import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.PushTransferModel;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.presentation.setting.view.SettingsActivity;
import solutions.boost.coffeecoin.utils.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The invited friends of the settings, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitedFriendsSettingsTest extends BackendTestSupport {

    @Test
    public void claimsCoinsForFriendAndSharesInvite() {
        User inviter = signUp("invite-ann", "Ann", null);
        // Signing up with Ann's referral id makes Ben her invited friend.
        signUp("invite-ben", "Ben", inviter.getReferralId());
        // Ben has collected the coins for a coffee, so Ann may claim her bonus for him.
        server.setCoins("invite-ben", 10);
        // The list and the claim are Ann's, so she is the user on the phone from here on.
        logIn("invite-ann");

        SettingsActivity activity = openSettings(SettingsActivity.TAG_INVITED_FRIENDS);
        RecyclerView list = activity.findViewById(R.id.rv_invitedFriends);
        waitUntilOnlyFriend(list, "Ben");
        View getCoins = row(list, 0).findViewById(R.id.btn_get_coins);
        assertEquals(View.VISIBLE, getCoins.getVisibility());

        click(getCoins);
        // A claimed friend is dropped, so only the trailing spacer is left.
        waitUntil("the claimed friend leaves the list", () -> list.getAdapter().getItemCount() == 1);
        // Ann started with 0 coins, so 2 is one invite bonus. The server and the user kept on the
        // phone must agree.
        assertEquals(2, server.getCoins("invite-ann"));
        assertEquals(2, data().getUserDataRepository().getUser().blockingGet().getCoins());

        click(activity, R.id.btn_invite_friend);
        // The share starts only after the user has loaded, so the test waits for it.
        waitUntil("the invite is shared", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SEND, share.intent.getAction());
        String text = share.intent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(inviter.getReferralId()));
    }

    @Test
    public void friendRegisteredPushReloadsTheList() {
        User inviter = signUp("invite-cat", "Cat", null);
        SettingsActivity activity = openSettings(SettingsActivity.TAG_INVITED_FRIENDS);
        waitUntil("the empty list is told", () ->
                activity.findViewById(R.id.tv_empty_list).getVisibility() == View.VISIBLE);

        // A friend signs up with Cat's referral id on another phone; Cat's phone gets the push.
        signUp("invite-dan", "Dan", inviter.getReferralId());
        // Dan's sign-up changed the phone's user, so Cat signs in again before the reload.
        logIn("invite-cat");
        activity.sendBroadcast(new Intent(Constants.ACTION_INVITE_BROADCAST));

        RecyclerView list = activity.findViewById(R.id.rv_invitedFriends);
        waitUntilOnlyFriend(list, "Dan");
        // Dan's coins over the coins a coffee costs.
        assertEquals("0/10", text(row(list, 0), R.id.tv_bonus_count));
    }

    @Test
    public void inviteWithoutLoadedUserTellsTheError() {
        // No user is kept on this phone, so both loads fail.
        SettingsActivity activity = openSettings(SettingsActivity.TAG_INVITED_FRIENDS);
        String userError = activity.getString(R.string.err_user_loading);
        waitUntil("both loads fail", () -> ShadowToast.showedToast(userError)
                && ShadowToast.showedToast(activity.getString(R.string.err_loading_friend_list)));
        // Clears the load toasts, so the latest toast below can only come from the click.
        ShadowToast.reset();

        click(activity, R.id.btn_invite_friend);
        assertEquals(userError, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // A coin push meanwhile has no user to add to.
        activity.sendBroadcast(new Intent(Constants.ACTION_BONUS_BROADCAST).putExtra(Constants.EXTRA_PUSH_MODEL,
                new PushTransferModel("bonusRequestCoinConfirmed", 2, "COIN", BEAN_THERE)));
        // Passes as long as handling the push with no user throws nothing; there is no assertion.
        idle();
    }

    /**
     * Before the friends load, row 0 is the adapter's trailing spacer (it has no name), so this
     * waits for the one friend and the spacer.
     */
    private static void waitUntilOnlyFriend(RecyclerView list, String name) {
        // The count of 2 is the one friend plus the spacer. Without it, row 0 could be the spacer
        // and its name lookup would fail.
        waitUntil(name + " is listed", () -> list.getAdapter().getItemCount() == 2 && row(list, 0) != null
                && name.equals(text(row(list, 0), R.id.tv_user_name)));
    }
}
