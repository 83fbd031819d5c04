/*
 * Sits between a presenter and its MainView instances. Each call is wrapped in a command, recorded
 * in the command queue and then passed to every attached view. A view that attaches later has the
 * recorded commands replayed through apply. All four commands use the add-to-end-single strategy,
 * so the queue keeps only the newest command of each kind.
 */
package solutions.boost.coffeecoin.presentation.main.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.List;

import solutions.boost.coffeecoin.domain.model.CoffeeShop;
import solutions.boost.coffeecoin.domain.model.User;

public class MainView$$State extends MvpViewState<MainView> implements MainView {

  @Override
  public void onGetUserSuccess(User user) {
    OnGetUserSuccessCommand onGetUserSuccessCommand = new OnGetUserSuccessCommand(user);
    // beforeApply records the command before any view sees it, so the result is kept even when no
    // view is attached.
    mViewCommands.beforeApply(onGetUserSuccessCommand);

    // When no views are attached, the call only updates the queue and afterApply is not called.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onGetUserSuccess(user);
    }

    // afterApply runs only after every attached view has received the call.
    mViewCommands.afterApply(onGetUserSuccessCommand);
  }

  @Override
  public void onGetUserError(String errorMessage) {
    OnGetUserErrorCommand onGetUserErrorCommand = new OnGetUserErrorCommand(errorMessage);
    mViewCommands.beforeApply(onGetUserErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onGetUserError(errorMessage);
    }

    mViewCommands.afterApply(onGetUserErrorCommand);
  }

  @Override
  public void onShopListLoadSuccess(List<CoffeeShop> shopList) {
    OnShopListLoadSuccessCommand onShopListLoadSuccessCommand = new OnShopListLoadSuccessCommand(shopList);
    mViewCommands.beforeApply(onShopListLoadSuccessCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onShopListLoadSuccess(shopList);
    }

    mViewCommands.afterApply(onShopListLoadSuccessCommand);
  }

  @Override
  public void onShopListLoadError(String eMsg) {
    OnShopListLoadErrorCommand onShopListLoadErrorCommand = new OnShopListLoadErrorCommand(eMsg);
    mViewCommands.beforeApply(onShopListLoadErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (MainView view : mViews) {
      view.onShopListLoadError(eMsg);
    }

    mViewCommands.afterApply(onShopListLoadErrorCommand);
  }

  public class OnGetUserSuccessCommand extends ViewCommand<MainView> {
    public final User user;

    OnGetUserSuccessCommand(User user) {
      // The string names the command, and the strategy class decides how it replaces earlier
      // queued commands; a second onGetUserSuccess drops the first.
      super("onGetUserSuccess", AddToEndSingleStrategy.class);
      this.user = user;
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onGetUserSuccess(user);
    }
  }

  public class OnGetUserErrorCommand extends ViewCommand<MainView> {
    public final String e;

    OnGetUserErrorCommand(String errorMessage) {
      super("onGetUserError", AddToEndSingleStrategy.class);
      this.e = errorMessage;
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onGetUserError(e);
    }
  }

  public class OnShopListLoadSuccessCommand extends ViewCommand<MainView> {
    /**
     * The list is stored by reference, so changes made to it after the call appear in a later
     * replay.
     */
    public final List<CoffeeShop> shopList;

    OnShopListLoadSuccessCommand(List<CoffeeShop> shopList) {
      super("onShopListLoadSuccess", AddToEndSingleStrategy.class);
      this.shopList = shopList;
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onShopListLoadSuccess(shopList);
    }
  }

  public class OnShopListLoadErrorCommand extends ViewCommand<MainView> {
    public final String eMsg;

    OnShopListLoadErrorCommand(String eMsg) {
      super("onShopListLoadError", AddToEndSingleStrategy.class);
      this.eMsg = eMsg;
    }

    @Override
    public void apply(MainView mvpView) {
      mvpView.onShopListLoadError(eMsg);
    }
  }
}
