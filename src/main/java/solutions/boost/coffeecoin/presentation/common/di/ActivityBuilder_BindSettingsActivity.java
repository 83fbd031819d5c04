/*
 * Puts an entry for SettingsActivity into the map of activity injector factories, keyed by the
 * activity class. Injecting the activity looks up this entry, seeds a new subcomponent with the
 * activity and fills its fields from SettingsActivityModule and the parent graph.
 */
package solutions.boost.coffeecoin.presentation.common.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import solutions.boost.coffeecoin.presentation.setting.di.SettingsActivityModule;
import solutions.boost.coffeecoin.presentation.setting.di.SettingsActivityScope;
import solutions.boost.coffeecoin.presentation.setting.view.SettingsActivity;

@Module(subcomponents = ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSettingsActivity {
  private ActivityBuilder_BindSettingsActivity() {}

  /**
   * Without this map entry, injecting a SettingsActivity fails at runtime because no factory is
   * found for its class.
   */
  @Binds
  @IntoMap
  @ActivityKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindSettingsActivityInjectorFactory(SettingsActivitySubcomponent.Builder builder);

  /**
   * Objects scoped with SettingsActivityScope are built at most once per subcomponent, so they are
   * shared only within one settings activity instance.
   */
  @Subcomponent(modules = SettingsActivityModule.class)
  @SettingsActivityScope
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
  }
}
