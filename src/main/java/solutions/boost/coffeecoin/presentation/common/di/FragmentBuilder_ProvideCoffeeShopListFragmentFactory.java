/*
 * Puts an entry for CoffeeShopListFragment into the map of support-fragment injector factories.
 * Each injection builds an unscoped subcomponent with no modules, so every field comes from the
 * parent component's graph.
 */
package solutions.boost.coffeecoin.presentation.common.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import solutions.boost.coffeecoin.presentation.main.shopList.CoffeeShopListFragment;

@Module(subcomponents = FragmentBuilder_ProvideCoffeeShopListFragmentFactory.CoffeeShopListFragmentSubcomponent.class)
public abstract class FragmentBuilder_ProvideCoffeeShopListFragmentFactory {
  private FragmentBuilder_ProvideCoffeeShopListFragmentFactory() {}

  /**
   * The builder is bound as a generic factory under CoffeeShopListFragment.class, letting the
   * dispatching injector use it without knowing the concrete subcomponent.
   */
  @Binds
  @IntoMap
  @FragmentKey(CoffeeShopListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindCoffeeShopListFragmentInjectorFactory(CoffeeShopListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CoffeeShopListFragmentSubcomponent extends AndroidInjector<CoffeeShopListFragment> {
    /**
     * The fragment passed to the builder becomes its seed instance and can itself be injected.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CoffeeShopListFragment> {}
  }
}
