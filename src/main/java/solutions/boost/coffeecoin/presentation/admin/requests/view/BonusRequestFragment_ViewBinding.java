/*
 * Binds the fragment's three view fields to the inflated layout and clears them on unbind; the
 * fragment keeps the returned Unbinder and calls it in onDestroyView.
 */
package solutions.boost.coffeecoin.presentation.admin.requests.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;

public class BonusRequestFragment_ViewBinding implements Unbinder {
  private BonusRequestFragment target;

  @UiThread
  public BonusRequestFragment_ViewBinding(BonusRequestFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type, and the message names the field.
    target.mRvRequests = Utils.findRequiredViewAsType(source, R.id.rv_requests, "field 'mRvRequests'", RecyclerView.class);
    target.mTvEmptyList = Utils.findRequiredViewAsType(source, R.id.tv_empty_list, "field 'mTvEmptyList'", TextView.class);
    target.swRefreshRequests = Utils.findRequiredViewAsType(source, R.id.sw_refresh_requests, "field 'swRefreshRequests'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusRequestFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRequests = null;
    target.mTvEmptyList = null;
    target.swRefreshRequests = null;
  }
}
