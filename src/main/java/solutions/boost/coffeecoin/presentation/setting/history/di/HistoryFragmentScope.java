/*
 * Runtime-retained Dagger scope that ties HistoryPresenter to a single history-fragment component.
 */
package solutions.boost.coffeecoin.presentation.setting.history.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface HistoryFragmentScope {
}
