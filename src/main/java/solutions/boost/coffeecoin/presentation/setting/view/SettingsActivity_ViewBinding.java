/*
 * Binds SettingsActivity's background image view from the activity's window and clears it on
 * unbind. The constructor throws if the layout has no R.id.iv_bg view, so it must run after
 * setContentView.
 */
package solutions.boost.coffeecoin.presentation.setting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import solutions.boost.coffeecoin.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity activity;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.activity = target;

    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.activity;
    // A second unbind fails here because the first one nulled the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.ivBackground = null;
  }
}
