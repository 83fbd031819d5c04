package solutions.boost.coffeecoin.presentation.admin.requests.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;

/**
 * Generated ButterKnife binding for the base request holder. The constructor finds each required
 * view by id, assigns it to the holder's fields and puts a debouncing click listener on the row
 * root that calls onClickRoot. unbind reverses this and may run only once. Subclass bindings call
 * this constructor first and this unbind last.
 */
public class BaseBonusRequestViewHolder_ViewBinding implements Unbinder {
  private BaseBonusRequestViewHolder target;

  /**
   * The root view is kept so that unbind can remove its click listener.
   */
  private View rootBonusRequestView;

  @UiThread
  public BaseBonusRequestViewHolder_ViewBinding(
      final BaseBonusRequestViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, naming the field in the message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvRequestDate = Utils.findRequiredViewAsType(source, R.id.tv_request_date, "field 'tvRequestDate'", TextView.class);
    target.ivCoffeeIcon = Utils.findRequiredViewAsType(source, R.id.iv_coffee_icon, "field 'ivCoffeeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_root_bonus_request, "method 'onClickRoot'");
    rootBonusRequestView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap calls onClickRoot once.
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
    BaseBonusRequestViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvRequestDate = null;
    target.ivCoffeeIcon = null;

    rootBonusRequestView.setOnClickListener(null);
    rootBonusRequestView = null;
  }
}
