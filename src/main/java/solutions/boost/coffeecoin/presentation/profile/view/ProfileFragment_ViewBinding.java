/*
 * Connects a ProfileFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields. It also attaches debounced click listeners that
 * call the fragment's avatar, referral-info and submit handlers. The three clickable views are
 * also kept here, so unbind can later detach their listeners. Each binding can be unbound only
 * once; a second call finds the target already cleared and throws.
 */
package solutions.boost.coffeecoin.presentation.profile.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import solutions.boost.coffeecoin.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value also marks this binding as already released.
   */
  private ProfileFragment target;

  private View avatarView;

  private View refIdExplanationView;

  private View submitView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string only
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClickAvatar'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAvatar();
      }
    });
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUserName'", EditText.class);
    target.edtReferralId = Utils.findRequiredViewAsType(source, R.id.edt_referral_id, "field 'edtReferralId'", EditText.class);
    target.tvRefIdLabel = Utils.findRequiredViewAsType(source, R.id.tv_ref_id_label, "field 'tvRefIdLabel'", TextView.class);
    // Bound as a plain View with no cast, so any widget type works for this id.
    target.vUnderscore = Utils.findRequiredView(source, R.id.referral_id_underscore, "field 'vUnderscore'");
    view = Utils.findRequiredView(source, R.id.iv_ref_id_explanation, "field 'ivRefIdExplanation' and method 'onRefIdInfoBtnClick'");
    target.ivRefIdExplanation = Utils.castView(view, R.id.iv_ref_id_explanation, "field 'ivRefIdExplanation'", ImageView.class);
    refIdExplanationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefIdInfoBtnClick();
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRootView'", ViewGroup.class);
    // The save button gets no fragment field; it is stored only in submitView so its listener can
    // be removed in unbind.
    view = Utils.findRequiredView(source, R.id.bt_edit_profile_save, "method 'onClickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // Reading and nulling the field first makes a repeated unbind fail loudly instead of touching
    // views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.edtUserName = null;
    target.edtReferralId = null;
    target.tvRefIdLabel = null;
    target.vUnderscore = null;
    target.ivRefIdExplanation = null;
    target.mRootView = null;

    // Each anonymous listener captures the fragment, so clearing it stops the views from keeping
    // the fragment reachable.
    avatarView.setOnClickListener(null);
    avatarView = null;
    refIdExplanationView.setOnClickListener(null);
    refIdExplanationView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
