/*
 * Dagger module that builds the invited-friends presenter from the two repositories the graph
 * supplies. The provider method is marked with InvitedFragmentScope, so a component carrying that
 * scope hands out one shared presenter rather than a new one per request.
 */
package solutions.boost.coffeecoin.presentation.setting.invited.di;

import dagger.Module;
import dagger.Provides;

import solutions.boost.coffeecoin.domain.repository.InvitedFriendsRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.presentation.setting.invited.presenter.InvitedFriendsPresenter;

@Module
public class InvitedFragmentModule {

    @Provides
    @InvitedFragmentScope
    InvitedFriendsPresenter provideInvitedFriendsPresenter(InvitedFriendsRepository invitedFriendsRepository,
                                                           UserDataRepository userDataRepository) {
        return new InvitedFriendsPresenter(invitedFriendsRepository, userDataRepository);
    }
}
