/*
 * Dagger keeps one instance per component with this scope, and runtime retention keeps the
 * annotation visible to reflection.
 */
package solutions.boost.coffeecoin.presentation.setting.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SettingsActivityScope {
}
