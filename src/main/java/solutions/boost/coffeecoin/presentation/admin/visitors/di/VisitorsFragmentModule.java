/*
 * Dagger module that builds the visitors presenter from a VisitorRepository supplied by the graph.
 */
package solutions.boost.coffeecoin.presentation.admin.visitors.di;

import dagger.Module;
import dagger.Provides;

import solutions.boost.coffeecoin.domain.repository.VisitorRepository;
import solutions.boost.coffeecoin.presentation.admin.visitors.presenter.VisitorsPresenter;

@Module
public class VisitorsFragmentModule {

    @Provides
    @VisitorsFragmentScope
    VisitorsPresenter provideVisitorsPresenter(VisitorRepository repository) {
        return new VisitorsPresenter(repository);
    }

}
