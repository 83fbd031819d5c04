/*
 * Dagger scope for the visitors fragment; runtime retention keeps the annotation visible through
 * reflection.
 */
package solutions.boost.coffeecoin.presentation.admin.visitors.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface VisitorsFragmentScope {
}
