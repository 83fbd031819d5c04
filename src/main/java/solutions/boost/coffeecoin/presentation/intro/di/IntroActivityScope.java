package solutions.boost.coffeecoin.presentation.intro.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of one IntroActivity subcomponent; bindings marked with it are shared within it.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface IntroActivityScope {
}
