package solutions.boost.coffeecoin.presentation.setting.adminPanel.di;

import dagger.Module;
import dagger.Provides;

import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.presenter.AdminPanelPresenter;

/**
 * Supplies the admin panel presenter, one instance per AdminPanelFragmentScope, built on the
 * shared user data repository.
 */
@Module
public class AdminPanelFragmentModule {

    @Provides
    @AdminPanelFragmentScope
    AdminPanelPresenter provideAdminPanelPresenter(UserDataRepository repository) {
        return new AdminPanelPresenter(repository);
    }
}
