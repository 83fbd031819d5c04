/*
 * Binds the fragment's list and empty-text fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package solutions.boost.coffeecoin.presentation.admin.visitors.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;

public class VisitorsFragment_ViewBinding implements Unbinder {
  private VisitorsFragment target;

  @UiThread
  public VisitorsFragment_ViewBinding(VisitorsFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another type, and the field
    // name goes into the message.
    target.mRvVisitors = Utils.findRequiredViewAsType(source, R.id.rv_visitors, "field 'mRvVisitors'", RecyclerView.class);
    target.tvEmptyList = Utils.findRequiredViewAsType(source, R.id.tv_empty_list, "field 'tvEmptyList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorsFragment target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvVisitors = null;
    target.tvEmptyList = null;
  }
}
