/*
 * Names a banner view "BANNER_TRANSITION_<uid>_<pagerIndex>" so shared-element transitions match
 * the same banner between screens.
 */
package solutions.boost.coffeecoin.utils;

import android.support.v4.view.ViewCompat;

import solutions.boost.coffeecoin.presentation.custom.CircleRectView;

public class SharedElementTransitionHelper {

    public static void setCoffeeHouseBannerTransitionName(CircleRectView view, String uid, int pagerIndex) {
        ViewCompat.setTransitionName(view, "BANNER_TRANSITION_" + uid + "_" + pagerIndex);
    }
}
