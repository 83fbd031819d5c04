package solutions.boost.coffeecoin.global.di;

import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import solutions.boost.coffeecoin.CoffeeCoinApp;
import solutions.boost.coffeecoin.data.di.DataComponent;
import solutions.boost.coffeecoin.data.di.DataScope;
import solutions.boost.coffeecoin.presentation.common.di.ActivityBuilder;
import solutions.boost.coffeecoin.presentation.common.di.FragmentBuilder;

/**
 * Presentation graph. Repositories come from the DataComponent it depends on; the activity and
 * fragment builders add one subcomponent per injected screen.
 */
@DataScope
@Component(dependencies = DataComponent.class,
        modules = {AndroidSupportInjectionModule.class, AppModule.class, ActivityBuilder.class, FragmentBuilder.class})
public interface AppComponent {

    // Fills the app's injected fields. The component can only be built with its DataComponent, so
    // the repositories exist by then.
    void inject(CoffeeCoinApp app);
}
