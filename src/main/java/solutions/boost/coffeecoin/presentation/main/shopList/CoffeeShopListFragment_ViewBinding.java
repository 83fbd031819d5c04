/*
 * Looks up the fragment's three bound views in the source view, assigns them to its fields, and
 * wires a debounced click on the empty-list text to onLocationWarnClick. The fragment keeps this
 * object, returned by ButterKnife.bind, as its Unbinder. Calling unbind clears the fields and the
 * listener and may be called only once.
 */
package solutions.boost.coffeecoin.presentation.main.shopList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;

public class CoffeeShopListFragment_ViewBinding implements Unbinder {
  private CoffeeShopListFragment target;

  private View emptyListView;

  @UiThread
  public CoffeeShopListFragment_ViewBinding(final CoffeeShopListFragment target, View source) {
    this.target = target;

    View view;
    target.rvCoffeeShops = Utils.findRequiredViewAsType(source, R.id.rv_coffee_shop_list, "field 'rvCoffeeShops'", RecyclerView.class);
    target.swRefreshLocation = Utils.findRequiredViewAsType(source, R.id.sw_refresh_location, "field 'swRefreshLocation'", SwipeRefreshLayout.class);
    // A single lookup serves both the tvEmptyList field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_empty_list, "field 'tvEmptyList' and method 'onLocationWarnClick'");
    target.tvEmptyList = Utils.castView(view, R.id.tv_empty_list, "field 'tvEmptyList'", TextView.class);
    // Kept so that unbind can detach the listener after the fragment's field is cleared.
    emptyListView = view;
    // The debouncing listener drops rapid repeat taps, so onLocationWarnClick is not fired twice
    // by one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationWarnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoffeeShopListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the IllegalStateException above.
    this.target = null;

    target.rvCoffeeShops = null;
    target.swRefreshLocation = null;
    target.tvEmptyList = null;

    emptyListView.setOnClickListener(null);
    emptyListView = null;
  }
}
