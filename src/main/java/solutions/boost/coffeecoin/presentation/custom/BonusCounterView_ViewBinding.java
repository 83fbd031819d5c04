/*
 * Finds the icon and count views by id under a source view and assigns them to BonusCounterView's
 * fields; unbind clears them again.
 */
package solutions.boost.coffeecoin.presentation.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;

public class BonusCounterView_ViewBinding implements Unbinder {
  private BonusCounterView target;

  @UiThread
  public BonusCounterView_ViewBinding(BonusCounterView target) {
    // Uses the view itself as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public BonusCounterView_ViewBinding(BonusCounterView target, View source) {
    this.target = target;

    // Butterknife's required lookup throws if the id is missing or the view has another type.
    target.mUserCoinsIcon = Utils.findRequiredViewAsType(source, R.id.user_coins_icon, "field 'mUserCoinsIcon'", ImageView.class);
    target.mUserCoinsText = Utils.findRequiredViewAsType(source, R.id.tv_user_coins, "field 'mUserCoinsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusCounterView target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserCoinsIcon = null;
    target.mUserCoinsText = null;
  }
}
