/*
 * Runtime-retained scope annotation; bindings marked with it get one instance per component that
 * carries it.
 */
package solutions.boost.coffeecoin.presentation.setting.invited.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface InvitedFragmentScope {
}
