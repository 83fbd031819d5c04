/*
 * Dagger scope annotation, retained at runtime, tying bindings to the admin component's lifetime.
 */
package solutions.boost.coffeecoin.presentation.admin.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AdminActivityScope {
}
