/*
 * Puts an entry for CoffeeMapFragment into the map of support-fragment injector factories. The
 * subcomponent has no modules of its own, so the map fragment is injected only from bindings of
 * the component that includes this module.
 */
package solutions.boost.coffeecoin.presentation.common.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import solutions.boost.coffeecoin.presentation.main.map.CoffeeMapFragment;

@Module(subcomponents = FragmentBuilder_ProvideCoffeeMapFragmentFactory.CoffeeMapFragmentSubcomponent.class)
public abstract class FragmentBuilder_ProvideCoffeeMapFragmentFactory {
  private FragmentBuilder_ProvideCoffeeMapFragmentFactory() {}

  /**
   * The lookup key is CoffeeMapFragment.class, so the runtime class of the injected fragment must
   * match exactly.
   */
  @Binds
  @IntoMap
  @FragmentKey(CoffeeMapFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindCoffeeMapFragmentInjectorFactory(CoffeeMapFragmentSubcomponent.Builder builder);

  /**
   * No scope is declared, so no object is cached per fragment by this subcomponent.
   */
  @Subcomponent
  public interface CoffeeMapFragmentSubcomponent extends AndroidInjector<CoffeeMapFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CoffeeMapFragment> {}
  }
}
