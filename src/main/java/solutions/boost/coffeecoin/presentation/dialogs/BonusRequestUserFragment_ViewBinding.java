/*
 * Connects BonusRequestUserFragment to its inflated layout. The constructor stores the count text
 * into the fragment and routes the plus, minus and send buttons to fragment methods. unbind
 * reverses all of it, and the button views are kept in fields so their listeners can be removed.
 */
package solutions.boost.coffeecoin.presentation.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;

/**
 * Binds the count view and the plus, minus and send buttons of BonusRequestUserFragment.
 */
public class BonusRequestUserFragment_ViewBinding implements Unbinder {
  private BonusRequestUserFragment target;

  private View plusView;

  private View minusView;

  private View requestView;

  @UiThread
  public BonusRequestUserFragment_ViewBinding(final BonusRequestUserFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing or the view is not a TextView, so a layout mismatch
    // shows up at once.
    target.tvBonusCount = Utils.findRequiredViewAsType(source, R.id.tv_bonus_count, "field 'tvBonusCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bonus_plus, "method 'onClickAdd'");
    plusView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap calls onClickAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bonus_minus, "method 'onClickSubtract'");
    minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubtract();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bonus_request, "method 'onBonusRequestBtnClick'");
    requestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBonusRequestBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusRequestUserFragment target = this.target;
    // Nulling target makes a second unbind throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBonusCount = null;

    // Removing the listeners drops the buttons' references to the fragment.
    plusView.setOnClickListener(null);
    plusView = null;
    minusView.setOnClickListener(null);
    minusView = null;
    requestView.setOnClickListener(null);
    requestView = null;
  }
}
