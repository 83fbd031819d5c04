package solutions.boost.coffeecoin.presentation.setting.adminPanel.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Retained at runtime so the injection framework can read it; bindings tagged with it live as long
 * as the component that carries this scope.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AdminPanelFragmentScope {
}
