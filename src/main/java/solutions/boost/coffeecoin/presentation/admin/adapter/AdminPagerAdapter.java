/*
 * Builds the admin screen's two-page pager, where page 0 lists visitors and page 1 lists bonus
 * requests, both created for the coffee house id given at construction. FragmentStatePagerAdapter
 * calls getItem to create a page's fragment on demand and getPageTitle for its tab label. Any
 * position other than 1 falls back to the visitors page and title. When
 * UiUtils.isTabletInLandscape reports true, each page takes half the pager width, so both pages
 * fit on screen together.
 */
package solutions.boost.coffeecoin.presentation.admin.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.admin.requests.view.BonusRequestFragment;
import solutions.boost.coffeecoin.presentation.admin.visitors.view.VisitorsFragment;
import solutions.boost.coffeecoin.presentation.common.view.BaseFragment;
import solutions.boost.coffeecoin.utils.UiUtils;

public class AdminPagerAdapter extends FragmentStatePagerAdapter {

  /**
   * Must match the cases handled in getItem and getPageTitle; raising it without adding cases
   * would make the extra pages repeat the visitors page.
   */
  public static final int PAGES_COUNT = 2;
  private final Context context;
  private final String coffeeHouseId;

  public AdminPagerAdapter(FragmentManager fm, String coffeeHouseID, Context context) {
    super(fm);

    this.coffeeHouseId = coffeeHouseID;
    this.context = context;
  }

  @Override
  public Fragment getItem(int position) {
    BaseFragment fragment;
    switch (position) {
      case 0:
        fragment = VisitorsFragment.newInstance(coffeeHouseId);
        break;
      case 1:
        fragment =  BonusRequestFragment.newInstance(coffeeHouseId);
        break;
      // Never reached while getCount returns 2, but it keeps the method from returning null for an
      // unexpected position.
      default:
        fragment = VisitorsFragment.newInstance(coffeeHouseId);
        break;
    }

    return fragment;
  }

  @Override
  public int getCount() {
    return PAGES_COUNT;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    String title;
    switch (position) {
      case 0:
        title = context.getResources().getString(R.string.visitors_page_title);
        break;
      case 1:
        title = context.getResources().getString(R.string.requests_page_title);
        break;
      default:
        title = context.getResources().getString(R.string.visitors_page_title);
        break;
    }

    return title;
  }

  @Override
  public float getPageWidth(int position) {
    // 0.5F is a fraction of the pager width, so with two pages both are visible at once instead of
    // one at a time.
    return UiUtils.isTabletInLandscape(context) ? 0.5F : super.getPageWidth(position);
  }
}
