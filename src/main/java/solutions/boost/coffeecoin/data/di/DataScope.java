/*
 * Declares a Dagger scope annotation, retained at runtime so reflection can see it.
 */
package solutions.boost.coffeecoin.data.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface DataScope {}
