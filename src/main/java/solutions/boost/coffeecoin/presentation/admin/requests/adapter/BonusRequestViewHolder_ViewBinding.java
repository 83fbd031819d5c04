package solutions.boost.coffeecoin.presentation.admin.requests.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;

/**
 * Extends the base binding to also bind tv_bonus_count. unbind clears this field first and then
 * lets the base binding clear the shared fields and the click listener.
 */
public class BonusRequestViewHolder_ViewBinding extends BaseBonusRequestViewHolder_ViewBinding {
  private BonusRequestViewHolder holder;

  @UiThread
  public BonusRequestViewHolder_ViewBinding(BonusRequestViewHolder target, View source) {
    // The super call comes first so the shared views and the root click listener are bound before
    // the subclass field.
    super(target, source);
    holder = target;

    target.tvBonusCount = Utils.findRequiredViewAsType(source, R.id.tv_bonus_count, "field 'tvBonusCount'", TextView.class);
  }

  @Override
  public void unbind() {
    BonusRequestViewHolder holder = this.holder;
    // A second unbind throws here, before super.unbind is reached.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvBonusCount = null;

    super.unbind();
  }
}
