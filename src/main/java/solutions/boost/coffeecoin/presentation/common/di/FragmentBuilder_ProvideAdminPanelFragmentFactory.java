/*
 * Puts an entry for AdminPanelFragment into the map of support-fragment injector factories. The
 * key comes from FragmentKey in dagger.android.support, so the support fragment injector reads
 * this entry, not the map for framework fragments. The parent of this subcomponent is whichever
 * component lists this module.
 */
package solutions.boost.coffeecoin.presentation.common.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import solutions.boost.coffeecoin.presentation.setting.adminPanel.di.AdminPanelFragmentModule;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.di.AdminPanelFragmentScope;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelFragment;

@Module(subcomponents = FragmentBuilder_ProvideAdminPanelFragmentFactory.AdminPanelFragmentSubcomponent.class)
public abstract class FragmentBuilder_ProvideAdminPanelFragmentFactory {
  private FragmentBuilder_ProvideAdminPanelFragmentFactory() {}

  /**
   * The Fragment type here is the support-library class, which keeps this entry in the same map as
   * the key annotation.
   */
  @Binds
  @IntoMap
  @FragmentKey(AdminPanelFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAdminPanelFragmentInjectorFactory(AdminPanelFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent draws on AdminPanelFragmentModule. Its AdminPanelFragmentScope bindings live
   * once per injected fragment instance and are rebuilt for each new fragment.
   */
  @Subcomponent(modules = AdminPanelFragmentModule.class)
  @AdminPanelFragmentScope
  public interface AdminPanelFragmentSubcomponent extends AndroidInjector<AdminPanelFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdminPanelFragment> {}
  }
}
