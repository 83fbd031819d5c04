/*
 * Puts an entry for BonusRequestFragment into the map of support-fragment injector factories,
 * keyed by its class. Each injection builds a subcomponent seeded with the fragment, using
 * RequestFragmentModule and the parent graph of whichever component includes this module.
 */
package solutions.boost.coffeecoin.presentation.common.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import solutions.boost.coffeecoin.presentation.admin.requests.di.RequestFragmentModule;
import solutions.boost.coffeecoin.presentation.admin.requests.di.RequestFragmentScope;
import solutions.boost.coffeecoin.presentation.admin.requests.view.BonusRequestFragment;

@Module(subcomponents = FragmentBuilder_ProvideRequestsFragmentFactory.BonusRequestFragmentSubcomponent.class)
public abstract class FragmentBuilder_ProvideRequestsFragmentFactory {
  private FragmentBuilder_ProvideRequestsFragmentFactory() {}

  /**
   * The bound builder is exposed as a generic factory, so the dispatching injector can create the
   * subcomponent from the fragment's class alone.
   */
  @Binds
  @IntoMap
  @FragmentKey(BonusRequestFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindBonusRequestFragmentInjectorFactory(BonusRequestFragmentSubcomponent.Builder builder);

  /**
   * Bindings in RequestFragmentModule that carry RequestFragmentScope are built once per
   * subcomponent, so each BonusRequestFragment instance gets its own copies and no two fragments
   * share them.
   */
  @Subcomponent(modules = RequestFragmentModule.class)
  @RequestFragmentScope
  public interface BonusRequestFragmentSubcomponent extends AndroidInjector<BonusRequestFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BonusRequestFragment> {}
  }
}
