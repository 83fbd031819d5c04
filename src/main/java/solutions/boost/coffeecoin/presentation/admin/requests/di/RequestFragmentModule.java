/*
 * Dagger module that builds the bonus-request screen's presenter around the injected repository,
 * keeping one instance per component that carries RequestFragmentScope.
 */
package solutions.boost.coffeecoin.presentation.admin.requests.di;

import dagger.Provides;

import solutions.boost.coffeecoin.domain.repository.BonusRequestRepository;
import solutions.boost.coffeecoin.presentation.admin.requests.presenter.BonusRequestPresenter;

@dagger.Module
public class RequestFragmentModule {

    @Provides
    @RequestFragmentScope
    BonusRequestPresenter provideBonusRequestPresenter(BonusRequestRepository repository) {
        return new BonusRequestPresenter(repository);
    }

}
