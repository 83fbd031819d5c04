/*
 * Puts an entry for AuthFragment into the map of support-fragment injector factories, keyed by its
 * class. On injection, the support fragment injector finds the builder, seeds it with the fragment
 * and builds a subcomponent that draws on AuthFragmentModule and the parent graph.
 */
package solutions.boost.coffeecoin.presentation.common.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import solutions.boost.coffeecoin.presentation.auth.di.AuthFragmentModule;
import solutions.boost.coffeecoin.presentation.auth.di.AuthFragmentScope;
import solutions.boost.coffeecoin.presentation.auth.view.AuthFragment;

@Module(subcomponents = FragmentBuilder_ProvideAuthFragmentFactory.AuthFragmentSubcomponent.class)
public abstract class FragmentBuilder_ProvideAuthFragmentFactory {
  private FragmentBuilder_ProvideAuthFragmentFactory() {}

  /**
   * A duplicate AuthFragment key in the same map would stop the Dagger graph from building.
   */
  @Binds
  @IntoMap
  @FragmentKey(AuthFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAuthFragmentInjectorFactory(AuthFragmentSubcomponent.Builder builder);

  /**
   * Bindings scoped with AuthFragmentScope are held for one fragment instance only.
   */
  @Subcomponent(modules = AuthFragmentModule.class)
  @AuthFragmentScope
  public interface AuthFragmentSubcomponent extends AndroidInjector<AuthFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthFragment> {}
  }
}
