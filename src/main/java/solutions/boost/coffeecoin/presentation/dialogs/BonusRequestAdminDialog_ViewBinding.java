/*
 * Ties the admin bonus-request dialog to its layout: avatar, name and count views fill its fields,
 * the decline view becomes abDeclineBonus and calls onClickDecline, and the accept view calls
 * onClickAccept. Both handlers receive the clicked view. unbind clears the fields and both click
 * listeners, and throws if the bindings were already cleared.
 */
package solutions.boost.coffeecoin.presentation.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.custom.ActionButton;

public class BonusRequestAdminDialog_ViewBinding implements Unbinder {
  private BonusRequestAdminDialog target;

  private View declineView;

  /**
   * acceptView and declineView are held only so unbind can detach their listeners.
   */
  private View acceptView;

  @UiThread
  public BonusRequestAdminDialog_ViewBinding(final BonusRequestAdminDialog target, View source) {
    this.target = target;

    View view;
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvBonusCount = Utils.findRequiredViewAsType(source, R.id.tv_bonus_count, "field 'tvBonusCount'", TextView.class);
    // The quoted text names both uses of this view and appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.ab_decline_bonus_request, "field 'abDeclineBonus' and method 'onClickDecline'");
    target.abDeclineBonus = Utils.castView(view, R.id.ab_decline_bonus_request, "field 'abDeclineBonus'", ActionButton.class);
    declineView = view;
    // Double taps are filtered: a click arriving before the previous one is handled is ignored, so
    // only one result reaches the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, since both handlers take it as an argument.
        target.onClickDecline(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept_bonus_request, "method 'onClickAccept'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccept(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusRequestAdminDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any further unbind throw.
    this.target = null;

    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvBonusCount = null;
    target.abDeclineBonus = null;

    declineView.setOnClickListener(null);
    declineView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
