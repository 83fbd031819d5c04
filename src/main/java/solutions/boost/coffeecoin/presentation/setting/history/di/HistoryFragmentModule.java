/*
 * Dagger module that builds the notification-history presenter from the notification-history and
 * server-auth repositories, which the enclosing component must bind.
 */
package solutions.boost.coffeecoin.presentation.setting.history.di;

import dagger.Provides;

import solutions.boost.coffeecoin.domain.repository.NotifHistoryRepository;
import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;
import solutions.boost.coffeecoin.presentation.setting.history.presenter.HistoryPresenter;

@dagger.Module
public class HistoryFragmentModule {

	/**
	 * HistoryFragmentScope makes Dagger keep one presenter per component instance, not one per
	 * request.
	 */
	@Provides
	@HistoryFragmentScope
	HistoryPresenter provideNotifHistoryPresenter(NotifHistoryRepository repository,
	                                              ServerAuthRepository serverAuthRepository) {

		return new HistoryPresenter(repository, serverAuthRepository);
	}
}
