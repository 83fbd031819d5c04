package solutions.boost.coffeecoin.presentation.common.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import solutions.boost.coffeecoin.presentation.splash.di.SplashActivityModule;
import solutions.boost.coffeecoin.presentation.splash.di.SplashActivityScope;
import solutions.boost.coffeecoin.presentation.splash.view.SplashActivity;

/**
 * Registers the subcomponent that injects SplashActivity with the bindings from
 * SplashActivityModule.
 */
@Module(subcomponents = ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSplashActivity {
  /**
   * Never instantiated; Dagger reads only the abstract bindings and annotations.
   */
  private ActivityBuilder_BindSplashActivity() {}

  /**
   * Binds the builder as the factory for SplashActivity; the key must be unique across the activity
   * map.
   */
  @Binds
  @IntoMap
  @ActivityKey(SplashActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindSplashActivityInjectorFactory(SplashActivitySubcomponent.Builder builder);

  /**
   * SplashActivityScope ties scoped objects to the life of one subcomponent, so each SplashActivity
   * gets new ones.
   */
  @Subcomponent(modules = SplashActivityModule.class)
  @SplashActivityScope
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    /**
     * Each injected SplashActivity gets its own subcomponent, built through this builder and
     * seeded with that activity.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
