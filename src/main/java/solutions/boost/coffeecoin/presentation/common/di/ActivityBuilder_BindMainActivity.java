package solutions.boost.coffeecoin.presentation.common.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import solutions.boost.coffeecoin.presentation.main.di.MainActivityModule;
import solutions.boost.coffeecoin.presentation.main.di.MainActivityScope;
import solutions.boost.coffeecoin.presentation.main.view.MainActivity;

/**
 * Registers the subcomponent that injects MainActivity with the bindings from
 * MainActivityModule.
 */
@Module(subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainActivity {
  /**
   * Never instantiated; Dagger reads only the abstract bindings and annotations.
   */
  private ActivityBuilder_BindMainActivity() {}

  /**
   * Binds the builder as the factory for MainActivity; the key must be unique across the activity
   * map.
   */
  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindMainActivityInjectorFactory(MainActivitySubcomponent.Builder builder);

  /**
   * MainActivityScope ties scoped objects to the life of one subcomponent, so each MainActivity
   * gets new ones.
   */
  @Subcomponent(modules = MainActivityModule.class)
  @MainActivityScope
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * Each injected MainActivity gets its own subcomponent, built through this builder and seeded
     * with that activity.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
