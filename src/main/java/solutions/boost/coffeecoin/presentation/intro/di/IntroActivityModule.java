package solutions.boost.coffeecoin.presentation.intro.di;

import dagger.Module;
import dagger.Provides;

import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.presentation.intro.presenter.IntroPresenter;

/**
 * Builds the intro presenter from the utils repository, which keeps the first-launch flag.
 */
@Module
public class IntroActivityModule {

    /**
     * Scoped, so requests within one IntroActivity subcomponent share a single presenter.
     */
    @Provides
    @IntroActivityScope
    IntroPresenter provideIntroPresenter(UtilsRepository utilsRepository) {
        return new IntroPresenter(utilsRepository);
    }
}
