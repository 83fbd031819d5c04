/*
 * Puts an entry for VisitorsFragment into the map of support-fragment injector factories.
 * Injecting the fragment looks up its class in that map and seeds a new subcomponent with it. That
 * subcomponent fills the fragment's fields from VisitorsFragmentModule and the parent graph.
 */
package solutions.boost.coffeecoin.presentation.common.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import solutions.boost.coffeecoin.presentation.admin.visitors.di.VisitorsFragmentModule;
import solutions.boost.coffeecoin.presentation.admin.visitors.di.VisitorsFragmentScope;
import solutions.boost.coffeecoin.presentation.admin.visitors.view.VisitorsFragment;

@Module(subcomponents = FragmentBuilder_ProvideVisitorsFragmentFactory.VisitorsFragmentSubcomponent.class)
public abstract class FragmentBuilder_ProvideVisitorsFragmentFactory {
  /**
   * The module only declares abstract bindings and is never instantiated.
   */
  private FragmentBuilder_ProvideVisitorsFragmentFactory() {}

  /**
   * A second VisitorsFragment key in the same map makes the Dagger graph fail to build.
   */
  @Binds
  @IntoMap
  @FragmentKey(VisitorsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindVisitorsFragmentInjectorFactory(VisitorsFragmentSubcomponent.Builder builder);

  /**
   * Objects scoped with VisitorsFragmentScope live for one subcomponent, so each injected
   * VisitorsFragment gets its own.
   */
  @Subcomponent(modules = VisitorsFragmentModule.class)
  @VisitorsFragmentScope
  public interface VisitorsFragmentSubcomponent extends AndroidInjector<VisitorsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VisitorsFragment> {}
  }
}
