/*
 * RxJava Action that hides a HistoryView's loading indicator; HistoryPresenter attaches it with
 * doAfterTerminate, so it runs after both success and error.
 */
package solutions.boost.coffeecoin.presentation.setting.history.presenter;

import io.reactivex.functions.Action;

import solutions.boost.coffeecoin.presentation.setting.history.view.HistoryView;

final class DismissLoadingAction implements Action {

	private final HistoryView view;

	private DismissLoadingAction(HistoryView view) {
		this.view = view;
	}

	static Action create(HistoryView view) {
		return new DismissLoadingAction(view);
	}

	@Override
	public void run() {
		view.dismissLoadingDialog();
	}
}
