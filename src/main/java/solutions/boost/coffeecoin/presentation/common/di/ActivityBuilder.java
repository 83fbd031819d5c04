package solutions.boost.coffeecoin.presentation.common.di;

import dagger.Module;

/**
 * Activity Builder is creating all activities for injector
 */
@Module
public abstract class ActivityBuilder {

}
