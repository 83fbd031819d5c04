/*
 * Binds an InvitedFriendViewHolder's fields to the views inside its row and routes clicks on the
 * get-coins button to onGetCoinsClick. The constructor requires every view to be present and of
 * the declared type. unbind clears the fields and detaches the listener. It works only once, and a
 * second call throws IllegalStateException.
 */
package solutions.boost.coffeecoin.presentation.setting.invited.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;

public class InvitedFriendViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, which is how a repeated unbind is detected.
   */
  private InvitedFriendViewHolder target;

  /**
   * Held so unbind can still detach the click listener after the holder's btnGetCoin field is
   * cleared.
   */
  private View viewGetCoins;

  @UiThread
  public InvitedFriendViewHolder_ViewBinding(final InvitedFriendViewHolder target, View source) {
    this.target = target;

    View view;
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mCoinsCountContainer = Utils.findRequiredViewAsType(source, R.id.ccl_view, "field 'mCoinsCountContainer'", ViewGroup.class);
    // One lookup serves both the btnGetCoin field and the click handler.
    view = Utils.findRequiredView(source, R.id.btn_get_coins, "field 'btnGetCoin' and method 'onGetCoinsClick'");
    target.btnGetCoin = Utils.castView(view, R.id.btn_get_coins, "field 'btnGetCoin'", Button.class);
    viewGetCoins = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onGetCoinsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCoinsClick();
      }
    });
    target.mTvBonusCount = Utils.findRequiredViewAsType(source, R.id.tv_bonus_count, "field 'mTvBonusCount'", TextView.class);
    target.mIvCoffeeIcon = Utils.findRequiredViewAsType(source, R.id.iv_coffee_icon, "field 'mIvCoffeeIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedFriendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserAvatar = null;
    target.mTvUserName = null;
    target.mCoinsCountContainer = null;
    target.btnGetCoin = null;
    target.mTvBonusCount = null;
    target.mIvCoffeeIcon = null;

    viewGetCoins.setOnClickListener(null);
    viewGetCoins = null;
  }
}
