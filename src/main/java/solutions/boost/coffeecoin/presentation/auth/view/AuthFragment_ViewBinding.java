/*
 * Connects AuthFragment to its inflated layout. The constructor looks up the logo, Google,
 * Facebook and terms views, stores the logo in target.ivLogo, and attaches click listeners that
 * call the matching fragment methods. It keeps the views so unbind can detach the listeners and
 * clear every reference. ButterKnife.bind in the fragment returns this object as its Unbinder.
 */
package solutions.boost.coffeecoin.presentation.auth.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;

public class AuthFragment_ViewBinding implements Unbinder {
  private AuthFragment target;

  private View logoView;

  private View loginGoogleView;

  private View loginFacebookView;

  private View termOfUseView;

  @UiThread
  public AuthFragment_ViewBinding(final AuthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onLogoClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    logoView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_google, "method 'onClickLoginGoogle'");
    loginGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginGoogle();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_facebook, "method 'onClickLoginFacebook'");
    loginFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_term_of_use, "method 'onTermOfUseClick'");
    termOfUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermOfUseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;

    // Removing the listeners drops their references to the fragment.
    logoView.setOnClickListener(null);
    logoView = null;
    loginGoogleView.setOnClickListener(null);
    loginGoogleView = null;
    loginFacebookView.setOnClickListener(null);
    loginFacebookView = null;
    termOfUseView.setOnClickListener(null);
    termOfUseView = null;
  }
}
