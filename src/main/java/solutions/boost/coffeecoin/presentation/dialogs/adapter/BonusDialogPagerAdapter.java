/*
 * Builds the bonus dialog's pager with one or two pages. The page count comes from the flag given
 * at construction, and each page's fragment and title come from its position.
 */
package solutions.boost.coffeecoin.presentation.dialogs.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import solutions.boost.coffeecoin.presentation.dialogs.BonusRequestUserFragment;
import solutions.boost.coffeecoin.presentation.dialogs.FreeCoffeeRequestUserFragment;

/**
 * The bonus dialog's pages: coins first, then the free coffee when the user has one.
 */
public class BonusDialogPagerAdapter extends FragmentPagerAdapter {

    private final boolean hasExtraCoffee;
    private final String coinsTitle;
    private final String freeCoffeeTitle;

    /**
     * The flag and both titles are fixed for the adapter's life, so if a free coffee appears or
     * goes away, a new adapter is needed.
     */
    public BonusDialogPagerAdapter(FragmentManager fragmentManager, boolean hasExtraCoffee,
                                   String coinsTitle, String freeCoffeeTitle) {
        super(fragmentManager);
        this.hasExtraCoffee = hasExtraCoffee;
        this.coinsTitle = coinsTitle;
        this.freeCoffeeTitle = freeCoffeeTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the free-coffee page. When getCount returns 1, the pager
        // only ever asks for position 0.
        return position == 0 ? BonusRequestUserFragment.newInstance() : FreeCoffeeRequestUserFragment.newInstance();
    }

    @Override
    public int getCount() {
        // Example: hasExtraCoffee false gives 1, so the pager shows the coins page alone.
        return hasExtraCoffee ? 2 : 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? coinsTitle : freeCoffeeTitle;
    }
}
