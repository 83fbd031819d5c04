/*
 * Wires an InvitedFriendsFragment to its inflated layout. The constructor looks up each required
 * view under source, stores it in the fragment's fields, and attaches debounced click handlers to
 * the invite button and the back arrow. unbind reverses this: it nulls the fragment's view fields
 * and detaches both listeners. unbind may run only once per binding, and a second call throws.
 */
package solutions.boost.coffeecoin.presentation.setting.invited.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.custom.BonusCounterView;

public class InvitedFriendsFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs. unbind nulls it first, so a null here marks the binding as already
   * cleared.
   */
  private InvitedFriendsFragment target;

  /**
   * Kept only so unbind can remove the invite button's click listener.
   */
  private View viewInviteFriend;

  /**
   * Kept only so unbind can remove the back arrow's click listener.
   */
  private View viewBack;

  @UiThread
  public InvitedFriendsFragment_ViewBinding(final InvitedFriendsFragment target, View source) {
    this.target = target;

    View view;
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_container, "field 'rlToolbar'", RelativeLayout.class);
    target.mFriendsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_invitedFriends, "field 'mFriendsRecyclerView'", RecyclerView.class);
    target.mEmptyListTextView = Utils.findRequiredViewAsType(source, R.id.tv_empty_list, "field 'mEmptyListTextView'", TextView.class);
    target.bvUserBonuses = Utils.findRequiredViewAsType(source, R.id.bonus_counter, "field 'bvUserBonuses'", BonusCounterView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    // The invite button is looked up once and serves both the btnInviteFriend field and the click
    // handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.btn_invite_friend, "field 'btnInviteFriend' and method 'onInviteClick'");
    target.btnInviteFriend = Utils.castView(view, R.id.btn_invite_friend, "field 'btnInviteFriend'", Button.class);
    viewInviteFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick(p0);
      }
    });
    // The back arrow has no field in the fragment; it is held only in viewBack for its click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedFriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlToolbar = null;
    target.mFriendsRecyclerView = null;
    target.mEmptyListTextView = null;
    target.bvUserBonuses = null;
    target.pbLoading = null;
    target.btnInviteFriend = null;

    viewInviteFriend.setOnClickListener(null);
    viewInviteFriend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
