/*
 * Connects a shop row's views to its holder. The constructor looks up each required view by id,
 * stores it in the holder's fields and sends taps on the row root to onRootClick. unbind undoes
 * all of this and may run only once.
 */
package solutions.boost.coffeecoin.presentation.main.shopList.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.custom.AutoResizeTextView;
import solutions.boost.coffeecoin.presentation.custom.CircleRectView;

public class CoffeeShopListAdapter$ShopItemViewHolder_ViewBinding implements Unbinder {
  private CoffeeShopListAdapter.ShopItemViewHolder target;

  private View rootView;

  @UiThread
  public CoffeeShopListAdapter$ShopItemViewHolder_ViewBinding(
      final CoffeeShopListAdapter.ShopItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so the layout and the holder must match.
    target.ivCoffeeShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_coffee_shop_photo, "field 'ivCoffeeShopPhoto'", CircleRectView.class);
    target.ivBorder = Utils.findRequiredViewAsType(source, R.id.iv_border, "field 'ivBorder'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_coffee_shop_name, "field 'tvName'", AutoResizeTextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_coffee_shop_location, "field 'tvLocation'", TextView.class);
    target.tvLastVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_last_visit_date, "field 'tvLastVisitDate'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // Kept in a field only so that unbind can remove the listener later.
    rootView = Utils.findRequiredView(source, R.id.rl_root_bonus_request, "method 'onRootClick'");
    // The debouncing listener drops a second tap that arrives before its reset runs, so a quick
    // double tap calls onRootClick only once.
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoffeeShopListAdapter.ShopItemViewHolder target = this.target;
    // A second call to unbind ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoffeeShopPhoto = null;
    target.ivBorder = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvLastVisitDate = null;
    target.tvDistance = null;

    // Removing the listener ends the anonymous class's hold on the holder.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
