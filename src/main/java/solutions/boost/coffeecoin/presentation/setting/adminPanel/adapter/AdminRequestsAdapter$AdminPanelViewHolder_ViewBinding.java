/*
 * Binds an admin-request row's six display views into the view holder's fields. It also routes
 * debounced clicks on the row's root layout to the holder's onClickRoot. Only the root view is
 * kept here, so unbind can remove its listener. unbind nulls the holder's fields and throws if
 * called a second time.
 */
package solutions.boost.coffeecoin.presentation.setting.adminPanel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;

public class AdminRequestsAdapter$AdminPanelViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means this binding was already released.
   */
  private AdminRequestsAdapter.AdminPanelViewHolder target;

  private View rootView;

  @UiThread
  public AdminRequestsAdapter$AdminPanelViewHolder_ViewBinding(
    final AdminRequestsAdapter.AdminPanelViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the row layout or the view has the wrong type.
    target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_coffee_shop_photo, "field 'ivShopPhoto'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_coffee_shop_name, "field 'tvShopName'", TextView.class);
    target.ivRequestStatus = Utils.findRequiredViewAsType(source, R.id.iv_request_status, "field 'ivRequestStatus'", ImageView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_request_status_title, "field 'tvStatusTitle'", TextView.class);
    target.tvRequestDate = Utils.findRequiredViewAsType(source, R.id.tv_admin_request_date, "field 'tvRequestDate'", TextView.class);
    target.tvShopLocation = Utils.findRequiredViewAsType(source, R.id.tv_coffee_shop_location, "field 'tvShopLocation'", TextView.class);
    // The root layout is not stored in any holder field; it is looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onClickRoot'");
    rootView = view;
    // Debouncing drops rapid repeat taps, so one tap reaches onClickRoot once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRoot();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminRequestsAdapter.AdminPanelViewHolder target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopPhoto = null;
    target.tvShopName = null;
    target.ivRequestStatus = null;
    target.tvStatusTitle = null;
    target.tvRequestDate = null;
    target.tvShopLocation = null;

    // Removing the listener drops the reference to the holder held by the anonymous class.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
