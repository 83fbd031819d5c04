/*
 * Tells Dagger how to build a SettingsPresenter from a UserDataRepository, binding it to
 * SettingsActivityScope so that a component of that scope reuses one instance.
 */
package solutions.boost.coffeecoin.presentation.setting.di;

import dagger.Module;
import dagger.Provides;

import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.presentation.setting.presenter.SettingsPresenter;

@Module
public class SettingsActivityModule {

    @Provides
    @SettingsActivityScope
    SettingsPresenter provideSettingsPresenter(UserDataRepository userDataRepository) {
        return new SettingsPresenter(userDataRepository);
    }
}
