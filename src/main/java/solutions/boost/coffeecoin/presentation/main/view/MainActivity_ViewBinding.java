/*
 * Links MainActivity to its layout. It stores the root container, pager, tab strip, toolbar and
 * gyroscope background in the activity's fields and sends taps on the drawer icon to onClickMenu.
 * unbind clears those fields and the listener, and may run only once.
 */
package solutions.boost.coffeecoin.presentation.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.custom.GyroscopeView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View menuView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rl_container_main, "field 'mRootView'", ViewGroup.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.layout_tabs, "field 'mTabLayout'", TabLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_container, "field 'rlToolbar'", RelativeLayout.class);
    target.mBackgroundGyroscope = Utils.findRequiredViewAsType(source, R.id.gv_background, "field 'mBackgroundGyroscope'", GyroscopeView.class);
    // Kept only so that unbind can remove the click listener.
    menuView = Utils.findRequiredView(source, R.id.iv_drawer, "method 'onClickMenu'");
    // Debouncing keeps a fast double tap on the drawer icon from calling onClickMenu twice.
    menuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // These bindings can be used once; a second unbind fails here because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.vpMain = null;
    target.mTabLayout = null;
    target.rlToolbar = null;
    target.mBackgroundGyroscope = null;

    menuView.setOnClickListener(null);
    menuView = null;
  }
}
