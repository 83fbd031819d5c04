/*
 * Binds the holder's five view fields from the row view and routes the row root's clicks to
 * onClickRoot, throwing if a required view is missing or has the wrong type. unbind clears those
 * fields and the root's click listener, so the root view no longer holds the holder; it may run
 * only once.
 */
package solutions.boost.coffeecoin.presentation.setting.history.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import solutions.boost.coffeecoin.R;

public class HistoryViewHolder_ViewBinding implements Unbinder {
  private HistoryViewHolder target;

  private View rootNotificationView;

  @UiThread
  public HistoryViewHolder_ViewBinding(final HistoryViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.ivInnerIcon = Utils.findRequiredViewAsType(source, R.id.iv_inner_icon, "field 'ivInnerIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_root_notification, "method 'onClickRoot'");
    rootNotificationView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until the main thread re-enables it,
    // so a double tap calls onClickRoot once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRoot();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivInnerIcon = null;
    target.tvTitle = null;
    target.tvBody = null;
    target.tvDate = null;

    // Removing the listener drops the root view's reference to the holder through the click
    // callback.
    rootNotificationView.setOnClickListener(null);
    rootNotificationView = null;
  }
}
