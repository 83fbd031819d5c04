package solutions.boost.coffeecoin.presentation.setting.adminPanel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Looks up and assigns the fragment's views and connects the back button; unbind reverses every
 * assignment.
 */
public class AdminPanelFragment_ViewBinding implements Unbinder {
  private AdminPanelFragment target;

  private View viewSource;

  @UiThread
  public AdminPanelFragment_ViewBinding(final AdminPanelFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.rvAdminRequests = Utils.findRequiredViewAsType(source, R.id.rv_admin_requests, "field 'rvAdminRequests'", RecyclerView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", CustomFontTextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_container, "field 'rlToolbar'", RelativeLayout.class);
    target.tvEmptyList = Utils.findRequiredViewAsType(source, R.id.tv_empty_list, "field 'tvEmptyList'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackBtnPressed'");
    viewSource = view;
    // The debouncing listener drops a second click that arrives before the first one is handled,
    // so back is not pressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnPressed();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AdminPanelFragment target = this.target;
    // Unbinding twice is an error, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAdminRequests = null;
    target.tvHeaderTitle = null;
    target.rlToolbar = null;
    target.tvEmptyList = null;
    target.pbLoading = null;

    // Removes the click listener so the view no longer holds a reference to the fragment.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
