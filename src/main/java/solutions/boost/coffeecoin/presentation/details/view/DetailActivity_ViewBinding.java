/*
 * Binds DetailActivity's fields to views found under a root view and attaches click listeners that
 * forward to its handler methods. unbind undoes both steps. Each required lookup throws if the id
 * is missing or the view has the wrong type, and the message names the field or method. The
 * clickable views are held here so unbind can detach their listeners after clearing the activity's
 * fields.
 */
package solutions.boost.coffeecoin.presentation.details.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.custom.GyroscopeView;

/**
 * ButterKnife binding of DetailActivity's views and click handlers.
 */
public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private DetailActivity target;

  /**
   * Same view as the activity's btnGetBonus, kept here so unbind can remove its listener.
   */
  private View btnCoinRequestView;

  /**
   * Same view as mSlideLeftIcon, kept only for listener removal in unbind.
   */
  private View ivArrowLeftView;

  private View ivArrowRightView;

  /**
   * The activity holds no field for the back button, so this is the only reference to it.
   */
  private View backView;

  private View adminView;

  private View icFbView;

  private View icInstView;

  private View icGplusView;

  private View icTwitterView;

  private View icPinterestView;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    // Lookups throw if the content view has not been set yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast for the field, stored for unbind, then
    // given a listener.
    View view;
    target.tvCoffeeShopName = Utils.findRequiredViewAsType(source, R.id.tv_coffee_shop_name, "field 'tvCoffeeShopName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_coffee_shop_location, "field 'tvLocation'", TextView.class);
    target.tvEmptyBannerWarn = Utils.findRequiredViewAsType(source, R.id.tv_empty_banner, "field 'tvEmptyBannerWarn'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvEarnedCoins = Utils.findRequiredViewAsType(source, R.id.tv_earned_coins, "field 'tvEarnedCoins'", TextView.class);
    target.tvLastVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_last_visit_date, "field 'tvLastVisitDate'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // The description names both the field and the method, so a missing id points at both bindings
    // in the error.
    view = Utils.findRequiredView(source, R.id.btn_coin_request, "field 'btnGetBonus' and method 'onClickCoinRequest'");
    target.btnGetBonus = Utils.castView(view, R.id.btn_coin_request, "field 'btnGetBonus'", Button.class);
    btnCoinRequestView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a quick double tap calls onClickCoinRequest once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoinRequest();
      }
    });
    // Plain lookups get no listener, so no copy is stored for unbind.
    target.vpBanners = Utils.findRequiredViewAsType(source, R.id.vp_banners, "field 'vpBanners'", ViewPager.class);
    target.mGyroscopeView = Utils.findRequiredViewAsType(source, R.id.gv_background, "field 'mGyroscopeView'", GyroscopeView.class);
    // Each arrow is both a field and a click target; slideLeft and slideRight are called with no
    // arguments.
    view = Utils.findRequiredView(source, R.id.iv_arrow_left, "field 'mSlideLeftIcon' and method 'slideLeft'");
    target.mSlideLeftIcon = Utils.castView(view, R.id.iv_arrow_left, "field 'mSlideLeftIcon'", ImageView.class);
    ivArrowLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.slideLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow_right, "field 'mSlideRightIcon' and method 'slideRight'");
    target.mSlideRightIcon = Utils.castView(view, R.id.iv_arrow_right, "field 'mSlideRightIcon'", ImageView.class);
    ivArrowRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.slideRight();
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_container, "field 'rlToolbar'", RelativeLayout.class);
    target.ivBonusProgressIcon = Utils.findRequiredViewAsType(source, R.id.iv_bonus_progress_icon, "field 'ivBonusProgressIcon'", ImageView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right_icon, "field 'ivRightIcon'", ImageView.class);
    // The back and admin buttons are only wired to handlers; the activity keeps no field for
    // either.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_admin, "method 'onClickAdmin'");
    adminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdmin();
      }
    });
    // Each social icon passes itself to onClickSocialIcon, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ic_fb, "method 'onClickSocialIcon'");
    icFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is an ImageView before calling the handler and
        // throws, naming the method, if it is not.
        target.onClickSocialIcon(Utils.castParam(p0, "doClick", 0, "onClickSocialIcon", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_inst, "method 'onClickSocialIcon'");
    icInstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSocialIcon(Utils.castParam(p0, "doClick", 0, "onClickSocialIcon", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_gplus, "method 'onClickSocialIcon'");
    icGplusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSocialIcon(Utils.castParam(p0, "doClick", 0, "onClickSocialIcon", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_twitter, "method 'onClickSocialIcon'");
    icTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSocialIcon(Utils.castParam(p0, "doClick", 0, "onClickSocialIcon", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_pinterest, "method 'onClickSocialIcon'");
    icPinterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSocialIcon(Utils.castParam(p0, "doClick", 0, "onClickSocialIcon", 0, ImageView.class));
      }
    });
    // The list keeps the order of @BindViews: fb, inst, gplus, twitter, pinterest.
    target.mSocialIconList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ic_fb, "field 'mSocialIconList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ic_inst, "field 'mSocialIconList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ic_gplus, "field 'mSocialIconList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ic_twitter, "field 'mSocialIconList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ic_pinterest, "field 'mSocialIconList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call is caught by the check above.
    this.target = null;

    // Every bound field is nulled, so the activity no longer refers to the views after unbinding.
    target.tvCoffeeShopName = null;
    target.tvLocation = null;
    target.tvEmptyBannerWarn = null;
    target.tvDescription = null;
    target.tvEarnedCoins = null;
    target.tvLastVisitDate = null;
    target.tvProgress = null;
    target.btnGetBonus = null;
    target.vpBanners = null;
    target.mGyroscopeView = null;
    target.mSlideLeftIcon = null;
    target.mSlideRightIcon = null;
    target.rlToolbar = null;
    target.ivBonusProgressIcon = null;
    target.ivRightIcon = null;
    target.mSocialIconList = null;

    // Listeners are removed so the views no longer call back into the activity, and then the
    // stored references are dropped.
    btnCoinRequestView.setOnClickListener(null);
    btnCoinRequestView = null;
    ivArrowLeftView.setOnClickListener(null);
    ivArrowLeftView = null;
    ivArrowRightView.setOnClickListener(null);
    ivArrowRightView = null;
    backView.setOnClickListener(null);
    backView = null;
    adminView.setOnClickListener(null);
    adminView = null;
    icFbView.setOnClickListener(null);
    icFbView = null;
    icInstView.setOnClickListener(null);
    icInstView = null;
    icGplusView.setOnClickListener(null);
    icGplusView = null;
    icTwitterView.setOnClickListener(null);
    icTwitterView = null;
    icPinterestView.setOnClickListener(null);
    icPinterestView = null;
  }
}
