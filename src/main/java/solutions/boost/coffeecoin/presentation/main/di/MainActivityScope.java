/*
 * Runtime-retained javax.inject scope annotation applied to the main presenter's provider.
 */
package solutions.boost.coffeecoin.presentation.main.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MainActivityScope {
}
