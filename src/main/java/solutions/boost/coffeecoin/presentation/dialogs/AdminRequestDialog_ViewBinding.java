/*
 * Connects the admin-request dialog to its inflated layout: the photo and description views fill
 * the dialog's fields, the decline view is both stored as abDeclineRequest and hooked to
 * onClickDecline, and the accept view is only hooked to onClickAccept. unbind clears the fields
 * and detaches both click listeners, and fails if called a second time.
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

public class AdminRequestDialog_ViewBinding implements Unbinder {
  private AdminRequestDialog target;

  /**
   * Kept only so unbind can remove the click listener; acceptView serves the same purpose.
   */
  private View declineView;

  private View acceptView;

  @UiThread
  public AdminRequestDialog_ViewBinding(final AdminRequestDialog target, View source) {
    this.target = target;

    View view;
    target.ivCoffeeShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_coffee_shop_photo, "field 'ivCoffeeShopPhoto'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_admin_request_description, "field 'tvDescription'", TextView.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast to ActionButton; castView throws if it has another type.
    view = Utils.findRequiredView(source, R.id.ab_decline_admin_request, "field 'abDeclineRequest' and method 'onClickDecline'");
    target.abDeclineRequest = Utils.castView(view, R.id.ab_decline_admin_request, "field 'abDeclineRequest'", ActionButton.class);
    declineView = view;
    // Debouncing drops a click that comes before the previous one is handled, keeping a double tap
    // from calling onClickDecline twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDecline();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept_admin_request, "method 'onClickAccept'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccept();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminRequestDialog target = this.target;
    // The target doubles as a bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoffeeShopPhoto = null;
    target.tvDescription = null;
    target.abDeclineRequest = null;

    declineView.setOnClickListener(null);
    declineView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
