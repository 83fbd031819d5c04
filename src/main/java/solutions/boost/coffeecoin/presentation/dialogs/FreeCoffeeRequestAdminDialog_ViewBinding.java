/*
 * Connects FreeCoffeeRequestAdminDialog to its layout. The constructor fills the avatar, name,
 * expiry and decline-button fields and attaches click handlers for decline and accept. unbind
 * clears every field it set and removes both listeners. It keeps target and the two clickable
 * views only so that unbind can undo the binding.
 */
package solutions.boost.coffeecoin.presentation.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.custom.ActionButton;

/**
 * Binds the user fields, the expiry text and the accept and decline clicks of
 * FreeCoffeeRequestAdminDialog.
 */
public class FreeCoffeeRequestAdminDialog_ViewBinding implements Unbinder {
  private FreeCoffeeRequestAdminDialog target;

  private View declineView;

  private View acceptView;

  @UiThread
  public FreeCoffeeRequestAdminDialog_ViewBinding(final FreeCoffeeRequestAdminDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the type differs, naming the field in the
    // message.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvExpiry = Utils.findRequiredViewAsType(source, R.id.tv_free_request_expiry, "field 'tvExpiry'", TextView.class);
    // One lookup serves two roles: castView checks that the view is an ActionButton before storing
    // it as abDeclineFree, and the same view becomes the decline click source.
    view = Utils.findRequiredView(source, R.id.ab_decline_free_request, "field 'abDeclineFree' and method 'onClickDecline'");
    target.abDeclineFree = Utils.castView(view, R.id.ab_decline_free_request, "field 'abDeclineFree'", ActionButton.class);
    declineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because both handlers take a View parameter.
        target.onClickDecline(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept_free_request, "method 'onClickAccept'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccept(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeCoffeeRequestAdminDialog target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvExpiry = null;
    // The decline button is cleared here as a field and below as a click source.
    target.abDeclineFree = null;

    declineView.setOnClickListener(null);
    declineView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
