/*
 * Puts an entry for DetailActivity into the map of activity injector factories, keyed by its
 * class. Each injection of the activity builds its own subcomponent from DetailActivityModule,
 * with DetailActivityScope bindings held for that one instance.
 */
package solutions.boost.coffeecoin.presentation.common.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import solutions.boost.coffeecoin.presentation.details.di.DetailActivityModule;
import solutions.boost.coffeecoin.presentation.details.di.DetailActivityScope;
import solutions.boost.coffeecoin.presentation.details.view.DetailActivity;

@Module(subcomponents = ActivityBuilder_BindCoffeeShopDetailActivity.DetailActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCoffeeShopDetailActivity {
  private ActivityBuilder_BindCoffeeShopDetailActivity() {}

  /**
   * The builder is bound under the generic factory type, so the map can be searched by
   * DetailActivity.class without knowing this subcomponent's concrete type.
   */
  @Binds
  @IntoMap
  @ActivityKey(DetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindDetailActivityInjectorFactory(DetailActivitySubcomponent.Builder builder);

  @Subcomponent(modules = DetailActivityModule.class)
  @DetailActivityScope
  public interface DetailActivitySubcomponent extends AndroidInjector<DetailActivity> {
    /**
     * Because the builder extends AndroidInjector.Builder, the injected activity becomes its seed
     * instance, so bindings in DetailActivityModule can depend on the DetailActivity itself.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DetailActivity> {}
  }
}
