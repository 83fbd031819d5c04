/*
 * Binds the bonus dialog's view pager and tab layout fields to the views with their ids in the
 * given layout, failing if either is missing or of another type. unbind clears both fields and may
 * run only once; a second call throws.
 */
package solutions.boost.coffeecoin.presentation.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.dialogs.adapter.DialogViewPager;

public class BonusDialog_ViewBinding implements Unbinder {
  private BonusDialog target;

  @UiThread
  public BonusDialog_ViewBinding(BonusDialog target, View source) {
    this.target = target;

    // mViewPager is typed as DialogViewPager, so the view with this id must be that class or the
    // lookup throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_bonus_dialog, "field 'mViewPager'", DialogViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
