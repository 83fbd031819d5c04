/*
 * Wires one list row to its ViewHolder. The three views are looked up by id and assigned to the
 * holder's fields, and a click on the row root calls the holder's onClick. unbind reverses this by
 * nulling the fields and removing the click listener, and it may be called only once; a second
 * call throws.
 */
package solutions.boost.coffeecoin.presentation.main.wifi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;

public class WifiAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WifiAdapter.ViewHolder target;

    /**
     * Kept so that unbind can detach the listener from the same view it was set on.
     */
    private View rootView;

    @UiThread
    public WifiAdapter$ViewHolder_ViewBinding(WifiAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_coffee_shop_name, "field 'tvShopName'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_coffee_shop_location, "field 'tvLocation'", TextView.class);
        target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_coffee_shop_photo, "field 'ivShopPhoto'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_root, "method 'onClick'");
        rootView = view;
        // The debouncing listener filters out rapid repeated clicks and forwards only one of them
        // to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShopName = null;
        target.tvLocation = null;
        target.ivShopPhoto = null;

        rootView.setOnClickListener(null);
        rootView = null;
    }
}
