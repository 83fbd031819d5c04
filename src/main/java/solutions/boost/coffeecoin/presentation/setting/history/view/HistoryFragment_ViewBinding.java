/*
 * ButterKnife binding for HistoryFragment. The constructor finds each annotated view in the
 * inflated layout by id, assigns it to the fragment's field and wires the back arrow to
 * onBackClick through a debouncing listener. unbind() reverses this by nulling every field and
 * removing the click listener, and it works only once per binding.
 */
package solutions.boost.coffeecoin.presentation.setting.history.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.custom.CustomFontTextView;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment fragment;

  private View backView;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.fragment = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view has another type, so a layout mismatch shows up at bind time.
    target.swRefreshHistory = Utils.findRequiredViewAsType(source, R.id.sw_refresh_history, "field 'swRefreshHistory'", SwipeRefreshLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_container, "field 'rlToolbar'", RelativeLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", CustomFontTextView.class);
    target.mNotifHistoryRv = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'mNotifHistoryRv'", RecyclerView.class);
    target.mEmptyListTextView = Utils.findRequiredViewAsType(source, R.id.tv_empty_list, "field 'mEmptyListTextView'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    this.backView = view;
    // DebouncingOnClickListener ignores clicks that come right after a handled one, so rapid taps
    // do not call onBackClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.fragment;
    // A second unbind fails here because the first one already cleared the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.fragment = null;

    target.swRefreshHistory = null;
    target.rlToolbar = null;
    target.tvHeaderTitle = null;
    target.mNotifHistoryRv = null;
    target.mEmptyListTextView = null;
    target.pbLoading = null;

    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
