/*
 * AdminView has no methods, so no commands are recorded or replayed.
 */
package solutions.boost.coffeecoin.presentation.admin.view;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class AdminView$$State extends MvpViewState<AdminView> implements AdminView
{
}
