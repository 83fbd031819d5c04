/*
 * Puts an entry for AdminActivity into the map of activity injector factories, pointing at a
 * subcomponent builder. Each injection hands the activity to the builder and builds a new
 * subcomponent. That subcomponent fills the activity's fields from AdminActivityModule and from
 * the parent graph of whichever component includes this module.
 */
package solutions.boost.coffeecoin.presentation.common.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import solutions.boost.coffeecoin.presentation.admin.di.AdminActivityModule;
import solutions.boost.coffeecoin.presentation.admin.di.AdminActivityScope;
import solutions.boost.coffeecoin.presentation.admin.view.AdminActivity;

@Module(subcomponents = ActivityBuilder_BindCoffeeHouseAdminActivity.AdminActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCoffeeHouseAdminActivity {
  private ActivityBuilder_BindCoffeeHouseAdminActivity() {}

  /**
   * A second binding with the same AdminActivity key in one map makes the Dagger graph fail to
   * build.
   */
  @Binds
  @IntoMap
  @ActivityKey(AdminActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAdminActivityInjectorFactory(AdminActivitySubcomponent.Builder builder);

  /**
   * Bindings marked with this scope in AdminActivityModule are created once per subcomponent, so
   * each injected activity gets its own copies and shares none with another activity.
   */
  @Subcomponent(modules = AdminActivityModule.class)
  @AdminActivityScope
  public interface AdminActivitySubcomponent extends AndroidInjector<AdminActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdminActivity> {}
  }
}
