package solutions.boost.coffeecoin.presentation.details.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per DetailActivity injection.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface DetailActivityScope {
}
