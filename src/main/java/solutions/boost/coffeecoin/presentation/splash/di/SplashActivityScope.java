/*
 * Runtime-retained scope marker: a binding tagged with it is built once per scoped component.
 */
package solutions.boost.coffeecoin.presentation.splash.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SplashActivityScope {
}
