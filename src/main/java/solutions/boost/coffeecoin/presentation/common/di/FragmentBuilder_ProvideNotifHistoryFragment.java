/*
 * Puts an entry for HistoryFragment into the map of support-fragment injector factories. The
 * support fragment injector finds the builder by the fragment's class, seeds it with the fragment
 * and builds a subcomponent that injects from HistoryFragmentModule and the parent graph.
 */
package solutions.boost.coffeecoin.presentation.common.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import solutions.boost.coffeecoin.presentation.setting.history.di.HistoryFragmentModule;
import solutions.boost.coffeecoin.presentation.setting.history.di.HistoryFragmentScope;
import solutions.boost.coffeecoin.presentation.setting.history.view.HistoryFragment;

@Module(subcomponents = FragmentBuilder_ProvideNotifHistoryFragment.HistoryFragmentSubcomponent.class)
public abstract class FragmentBuilder_ProvideNotifHistoryFragment {
  private FragmentBuilder_ProvideNotifHistoryFragment() {}

  /**
   * The key is HistoryFragment.class, although the enclosing module's name differs. The map is
   * keyed on this class alone.
   */
  @Binds
  @IntoMap
  @FragmentKey(HistoryFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindHistoryFragmentInjectorFactory(HistoryFragmentSubcomponent.Builder builder);

  /**
   * Scoped bindings in HistoryFragmentModule must use HistoryFragmentScope, or any other scope, to
   * fit this subcomponent. Each injected fragment gets its own instances.
   */
  @Subcomponent(modules = HistoryFragmentModule.class)
  @HistoryFragmentScope
  public interface HistoryFragmentSubcomponent extends AndroidInjector<HistoryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HistoryFragment> {}
  }
}
