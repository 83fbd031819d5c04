/*
 * Assigns the four @BindView fields of a VisitorsViewHolder by looking up each id in the given
 * view, and sets them back to null on unbind. Binding happens in the constructor, and unbind may
 * run only once.
 */
package solutions.boost.coffeecoin.presentation.admin.visitors.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;

public class VisitorsViewHolder_ViewBinding implements Unbinder {
  private VisitorsViewHolder target;

  @UiThread
  public VisitorsViewHolder_ViewBinding(VisitorsViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvBonusCount = Utils.findRequiredViewAsType(source, R.id.tv_bonus_count, "field 'mTvBonusCount'", TextView.class);
    target.mIvCoffeeIcon = Utils.findRequiredViewAsType(source, R.id.iv_coffee_icon, "field 'mIvCoffeeIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorsViewHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserAvatar = null;
    target.mTvUserName = null;
    target.mTvBonusCount = null;
    target.mIvCoffeeIcon = null;
  }
}
