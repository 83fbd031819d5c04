/*
 * Puts an entry for InvitedFriendsFragment into the map of support-fragment injector factories.
 * The subcomponent takes its bindings from InvitedFragmentModule plus the parent graph. Objects
 * marked InvitedFragmentScope are created once per subcomponent, which is once per injected
 * fragment instance.
 */
package solutions.boost.coffeecoin.presentation.common.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import solutions.boost.coffeecoin.presentation.setting.invited.di.InvitedFragmentModule;
import solutions.boost.coffeecoin.presentation.setting.invited.di.InvitedFragmentScope;
import solutions.boost.coffeecoin.presentation.setting.invited.view.InvitedFriendsFragment;

@Module(subcomponents = FragmentBuilder_ProvideInvitedFriendsFragmentFactory.InvitedFriendsFragmentSubcomponent.class)
public abstract class FragmentBuilder_ProvideInvitedFriendsFragmentFactory {
  private FragmentBuilder_ProvideInvitedFriendsFragmentFactory() {}

  /**
   * The key names InvitedFriendsFragment, so only that exact class is matched. Subclasses would
   * need entries of their own.
   */
  @Binds
  @IntoMap
  @FragmentKey(InvitedFriendsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindInvitedFriendsFragmentInjectorFactory(InvitedFriendsFragmentSubcomponent.Builder builder);

  /**
   * The module and scope here carry the Invited prefix but serve InvitedFriendsFragment, so a
   * change to either must keep the scope on the module's bindings matching this annotation.
   */
  @Subcomponent(modules = InvitedFragmentModule.class)
  @InvitedFragmentScope
  public interface InvitedFriendsFragmentSubcomponent extends AndroidInjector<InvitedFriendsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InvitedFriendsFragment> {}
  }
}
