package solutions.boost.coffeecoin.presentation.custom;

import com.mikepenz.materialdrawer.model.DividerDrawerItem;

import solutions.boost.coffeecoin.R;

/**
 * Divider drawer item that uses the app's own divider layout.
 */
public class CDividerDrawerItem extends DividerDrawerItem {
    /**
     * Swaps in the app's divider layout.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.drawer_item_divider;
    }
}
