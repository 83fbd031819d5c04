/*
 * Puts an entry for IntroActivity into the map of activity injector factories. Looking up
 * IntroActivity.class yields this subcomponent's builder, which builds a subcomponent per activity
 * instance using IntroActivityModule.
 */
package solutions.boost.coffeecoin.presentation.common.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import solutions.boost.coffeecoin.presentation.intro.di.IntroActivityModule;
import solutions.boost.coffeecoin.presentation.intro.di.IntroActivityScope;
import solutions.boost.coffeecoin.presentation.intro.view.IntroActivity;

@Module(subcomponents = ActivityBuilder_BindIntroActivity.IntroActivitySubcomponent.class)
public abstract class ActivityBuilder_BindIntroActivity {
  /**
   * The module only declares abstract bindings and is never instantiated.
   */
  private ActivityBuilder_BindIntroActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(IntroActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindIntroActivityInjectorFactory(IntroActivitySubcomponent.Builder builder);

  /**
   * IntroActivityScope bindings last as long as this subcomponent, which means one injected
   * IntroActivity. The subcomponent can also reach every binding of its parent.
   */
  @Subcomponent(modules = IntroActivityModule.class)
  @IntroActivityScope
  public interface IntroActivitySubcomponent extends AndroidInjector<IntroActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IntroActivity> {}
  }
}
