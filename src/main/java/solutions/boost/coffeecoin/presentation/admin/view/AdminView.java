/*
 * Marker view type for AdminActivity; it declares no presenter-to-view calls.
 */
package solutions.boost.coffeecoin.presentation.admin.view;

import com.arellomobile.mvp.MvpView;

public interface AdminView extends MvpView {
}
