/*
 * Connects AdminActivity's @BindView fields and its back-button click to views found in the
 * activity's layout, and clears them again on unbind. The constructor looks up each view by id
 * under a root view, the window's decor view by default. It fails if a view is missing or of the
 * wrong type, and it keeps the back button so unbind can remove that button's listener.
 */
package solutions.boost.coffeecoin.presentation.admin.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.custom.GyroscopeView;

public class AdminActivity_ViewBinding implements Unbinder {
  private AdminActivity target;

  private View backView;

  @UiThread
  public AdminActivity_ViewBinding(AdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminActivity_ViewBinding(final AdminActivity target, View source) {
    this.target = target;

    View view;
    target.mAdminPager = Utils.findRequiredViewAsType(source, R.id.vp_coffee_house_admin_pager, "field 'mAdminPager'", ViewPager.class);
    target.mAdminPagerTabs = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mAdminPagerTabs'", TabLayout.class);
    target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tvBadge'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_container, "field 'rlToolbar'", RelativeLayout.class);
    target.mGyroscopeView = Utils.findRequiredViewAsType(source, R.id.gv_background, "field 'mGyroscopeView'", GyroscopeView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBackClick'");
    backView = view;
    // The debouncing listener stops rapid repeated taps from calling onBackClick several times.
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
    AdminActivity target = this.target;
    // A second unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdminPager = null;
    target.mAdminPagerTabs = null;
    target.tvBadge = null;
    target.rlToolbar = null;
    target.mGyroscopeView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
