package solutions.boost.coffeecoin.presentation.auth.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of one AuthFragment subcomponent; bindings marked with it are shared within it.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AuthFragmentScope {
}
