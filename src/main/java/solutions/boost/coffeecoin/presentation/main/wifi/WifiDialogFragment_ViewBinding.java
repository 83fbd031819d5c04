/*
 * Binds the dialog's RecyclerView field to the view with id rv_wifi_list, and clears that field
 * again on unbind.
 */
package solutions.boost.coffeecoin.presentation.main.wifi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;

public class WifiDialogFragment_ViewBinding implements Unbinder {
    private WifiDialogFragment target;

    @UiThread
    public WifiDialogFragment_ViewBinding(WifiDialogFragment target, View source) {
        this.target = target;

        // Throws if the layout has no such view or if the view is not a RecyclerView.
        target.rvWifiList = Utils.findRequiredViewAsType(source, R.id.rv_wifi_list, "field 'rvWifiList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw instead of running twice.
        this.target = null;

        target.rvWifiList = null;
    }
}
