/*
 * Puts an entry for ProfileFragment into the map of support-fragment injector factories. On each
 * injection, a new subcomponent seeded with the fragment fills its fields from
 * ProfileFragmentModule and from the parent component that lists this module.
 */
package solutions.boost.coffeecoin.presentation.common.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import solutions.boost.coffeecoin.presentation.profile.di.ProfileFragmentModule;
import solutions.boost.coffeecoin.presentation.profile.di.ProfileFragmentScope;
import solutions.boost.coffeecoin.presentation.profile.view.ProfileFragment;

@Module(subcomponents = FragmentBuilder_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent.class)
public abstract class FragmentBuilder_ProvideProfileFragmentFactory {
  private FragmentBuilder_ProvideProfileFragmentFactory() {}

  /**
   * If this entry is missing, injecting a ProfileFragment fails at runtime for lack of a factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindProfileFragmentInjectorFactory(ProfileFragmentSubcomponent.Builder builder);

  /**
   * ProfileFragmentScope ties scoped objects to one subcomponent. They are released with the
   * injected fragment and not reused by the next one.
   */
  @Subcomponent(modules = ProfileFragmentModule.class)
  @ProfileFragmentScope
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {}
  }
}
