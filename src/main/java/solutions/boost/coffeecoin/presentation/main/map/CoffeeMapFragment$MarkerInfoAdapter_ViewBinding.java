/*
 * Binds the three views of a coffee shop marker's info window into the fields of a
 * CoffeeMapFragment.MarkerInfoAdapter, and clears them again on unbind. The constructor must
 * receive the inflated info-window layout as source.
 */
package solutions.boost.coffeecoin.presentation.main.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import solutions.boost.coffeecoin.R;

public class CoffeeMapFragment$MarkerInfoAdapter_ViewBinding implements Unbinder {
  private CoffeeMapFragment.MarkerInfoAdapter target;

  @UiThread
  public CoffeeMapFragment$MarkerInfoAdapter_ViewBinding(CoffeeMapFragment.MarkerInfoAdapter target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted field name goes into that error message.
    target.ivShopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_coffee_shop_photo_info, "field 'ivShopAvatar'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_coffee_shop_name_info, "field 'tvShopName'", TextView.class);
    target.tvShopLocation = Utils.findRequiredViewAsType(source, R.id.tv_coffee_shop_location_info, "field 'tvShopLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoffeeMapFragment.MarkerInfoAdapter target = this.target;
    // A second unbind() finds target already nulled and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The adapter's view fields are nulled so it no longer holds views from the released layout.
    target.ivShopAvatar = null;
    target.tvShopName = null;
    target.tvShopLocation = null;
  }
}
