package solutions.boost.coffeecoin.presentation.common.di;

import dagger.Module;

/**
 * Fragment Builder is creating all fragments for injector
 */
@Module
public abstract class FragmentBuilder {

}
