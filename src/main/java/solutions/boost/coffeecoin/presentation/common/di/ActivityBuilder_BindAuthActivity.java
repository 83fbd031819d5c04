/*
 * Puts an entry for AuthActivity into the multibound map of activity injector factories, keyed by
 * the activity class. When an AuthActivity is injected, the dispatching injector finds this entry
 * and builds a fresh subcomponent to fill that activity's fields.
 */
package solutions.boost.coffeecoin.presentation.common.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import solutions.boost.coffeecoin.presentation.auth.view.AuthActivity;

@Module(subcomponents = ActivityBuilder_BindAuthActivity.AuthActivitySubcomponent.class)
public abstract class ActivityBuilder_BindAuthActivity {
  private ActivityBuilder_BindAuthActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AuthActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAuthActivityInjectorFactory(AuthActivitySubcomponent.Builder builder);

  /**
   * Lists no modules and no scope, so it can supply only what the parent component already
   * provides.
   */
  @Subcomponent
  public interface AuthActivitySubcomponent extends AndroidInjector<AuthActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthActivity> {}
  }
}
