package solutions.boost.coffeecoin.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import solutions.boost.coffeecoin.R;

/**
 * Utilities used for UI-controlling
 */
public class UiUtils {


    /**
     * Shadow for AppBar, outline widened past both sides of the view
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void initToolBarShadow(View toolbar) {

        toolbar.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Widening the outline 100 px on each side keeps the shadow's rounded edges
                // off-screen so it spans the full width.
                outline.setRect(-100, 0, view.getWidth() + 100, view.getHeight());
            }
        });
    }


    /**
     * Turns off all caps for the tab texts of the tabLayout; context and font are not used
     *
     * @param context
     * @param tabLayout
     * @param font
     */
    public static void changeTabLayoutFont(Context context, TabLayout tabLayout, String font) {

        // Relies on TabLayout's first child being the strip that holds the tab views, and on each
        // tab being a ViewGroup; otherwise the cast fails.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);

        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {

                    ((TextView) tabViewChild).setAllCaps(false);
                }
            }
        }
    }

    /**
     * Checks if it's explicitly for tablet and orientation is landscape
     */
    public static boolean isTabletInLandscape(Context context) {

        // is_tablet is a resource integer, so the device type comes from the resource qualifier,
        // with 1 meaning tablet.
        boolean isTablet = context.getResources().getInteger(R.integer.is_tablet) == 1;
        boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        return isTablet && isLandscape;
    }


}
