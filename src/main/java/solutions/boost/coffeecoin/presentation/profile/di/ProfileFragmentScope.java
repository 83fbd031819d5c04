/*
 * Declares a Dagger scope annotation, kept at runtime, that marks the profile presenter binding.
 */
package solutions.boost.coffeecoin.presentation.profile.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ProfileFragmentScope {
}
