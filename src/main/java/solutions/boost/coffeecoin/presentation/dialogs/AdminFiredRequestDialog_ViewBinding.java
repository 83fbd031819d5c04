/*
 * Wires the fired-request dialog to its layout: it looks up the photo and description views by id,
 * stores them in the dialog's fields, and routes clicks on the fired button to onFiredClick.
 * unbind reverses this, clearing the fields and the click listener, and can run only once.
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

public class AdminFiredRequestDialog_ViewBinding implements Unbinder {
  private AdminFiredRequestDialog target;

  private View firedAdminView;

  @UiThread
  public AdminFiredRequestDialog_ViewBinding(final AdminFiredRequestDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivCoffeeShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_coffee_shop_photo, "field 'ivCoffeeShopPhoto'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_admin_fired_description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_fired_admin, "method 'onFiredClick'");
    firedAdminView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not run onFiredClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFiredClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminFiredRequestDialog target = this.target;
    // A second unbind fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoffeeShopPhoto = null;
    target.tvDescription = null;

    firedAdminView.setOnClickListener(null);
    firedAdminView = null;
  }
}
