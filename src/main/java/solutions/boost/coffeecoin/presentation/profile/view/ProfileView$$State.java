/*
 * Acts as the ProfileView the presenter talks to. Each view method wraps its arguments in a
 * command, passes it to the command queue through beforeApply, calls the same method on every
 * attached view, then calls afterApply. All commands use AddToEndStrategy, so each call is
 * appended to the stored list. That list is replayed to views that attach later, which keeps a
 * recreated screen in step with earlier presenter calls.
 */
package solutions.boost.coffeecoin.presentation.profile.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import solutions.boost.coffeecoin.domain.model.User;

public class ProfileView$$State extends MvpViewState<ProfileView> implements ProfileView {
  @Override
  public void displayUser(User user) {
    DisplayUserCommand displayUserCommand = new DisplayUserCommand(user);
    // Queuing happens before the view check, so the command is recorded even when no view is
    // attached and can be replayed on attach.
    mViewCommands.beforeApply(displayUserCommand);

    // With no attached views the method returns before afterApply, leaving the command only in the
    // queue.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.displayUser(user);
    }

    // Runs only after every attached view has received the call.
    mViewCommands.afterApply(displayUserCommand);
  }

  @Override
  public void onUpdateSuccess(User user) {
    OnUpdateSuccessCommand onUpdateSuccessCommand = new OnUpdateSuccessCommand(user);
    mViewCommands.beforeApply(onUpdateSuccessCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onUpdateSuccess(user);
    }

    mViewCommands.afterApply(onUpdateSuccessCommand);
  }

  @Override
  public void onUpdateError() {
    // Error and success commands carry no link to each other; under this strategy both stay in the
    // queue in call order.
    OnUpdateErrorCommand onUpdateErrorCommand = new OnUpdateErrorCommand();
    mViewCommands.beforeApply(onUpdateErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onUpdateError();
    }

    mViewCommands.afterApply(onUpdateErrorCommand);
  }

  @Override
  public void onReferralCheckSuccess() {
    OnReferralCheckSuccessCommand onReferralCheckSuccessCommand = new OnReferralCheckSuccessCommand();
    mViewCommands.beforeApply(onReferralCheckSuccessCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onReferralCheckSuccess();
    }

    mViewCommands.afterApply(onReferralCheckSuccessCommand);
  }

  @Override
  public void onReferralCheckError(String message) {
    // The message is captured in the command so a later replay shows the same text.
    OnReferralCheckErrorCommand onReferralCheckErrorCommand = new OnReferralCheckErrorCommand(message);
    mViewCommands.beforeApply(onReferralCheckErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.onReferralCheckError(message);
    }

    mViewCommands.afterApply(onReferralCheckErrorCommand);
  }

  @Override
  public void showLoadingDialog() {
    ShowLoadingDialogCommand showLoadingDialogCommand = new ShowLoadingDialogCommand();
    // Show and dismiss are queued as separate entries, so a replay runs them in the order they
    // were first called.
    mViewCommands.beforeApply(showLoadingDialogCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.showLoadingDialog();
    }

    mViewCommands.afterApply(showLoadingDialogCommand);
  }

  @Override
  public void dismissLoadingDialog() {
    DismissLoadingDialogCommand dismissLoadingDialogCommand = new DismissLoadingDialogCommand();
    mViewCommands.beforeApply(dismissLoadingDialogCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ProfileView view : mViews) {
      view.dismissLoadingDialog();
    }

    mViewCommands.afterApply(dismissLoadingDialogCommand);
  }

  /**
   * Keeps the user passed to displayUser so apply can deliver the same object to a view attached
   * later.
   */
  public class DisplayUserCommand extends ViewCommand<ProfileView> {
    public final User user;

    DisplayUserCommand(User user) {
      // The tag string and strategy class are handed to ViewCommand, which uses them to decide how
      // this command sits in the queue.
      super("displayUser", AddToEndStrategy.class);
      this.user = user;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.displayUser(user);
    }
  }

  public class OnUpdateSuccessCommand extends ViewCommand<ProfileView> {
    public final User user;

    OnUpdateSuccessCommand(User user) {
      super("onUpdateSuccess", AddToEndStrategy.class);
      this.user = user;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onUpdateSuccess(user);
    }
  }

  /**
   * Carries no data; apply just repeats the error callback.
   */
  public class OnUpdateErrorCommand extends ViewCommand<ProfileView> {
    OnUpdateErrorCommand() {
      super("onUpdateError", AddToEndStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onUpdateError();
    }
  }

  public class OnReferralCheckSuccessCommand extends ViewCommand<ProfileView> {
    OnReferralCheckSuccessCommand() {
      super("onReferralCheckSuccess", AddToEndStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onReferralCheckSuccess();
    }
  }

  public class OnReferralCheckErrorCommand extends ViewCommand<ProfileView> {
    public final String msg;

    OnReferralCheckErrorCommand(String msg) {
      super("onReferralCheckError", AddToEndStrategy.class);
      this.msg = msg;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.onReferralCheckError(msg);
    }
  }

  public class ShowLoadingDialogCommand extends ViewCommand<ProfileView> {
    ShowLoadingDialogCommand() {
      super("showLoadingDialog", AddToEndStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showLoadingDialog();
    }
  }

  /**
   * Like the other commands, apply only forwards the stored call to the given view.
   */
  public class DismissLoadingDialogCommand extends ViewCommand<ProfileView> {
    DismissLoadingDialogCommand() {
      super("dismissLoadingDialog", AddToEndStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.dismissLoadingDialog();
    }
  }
}
