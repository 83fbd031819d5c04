package solutions.boost.coffeecoin.global.di;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import solutions.boost.coffeecoin.CoffeeCoinApp;

/**
 * The application context: the CoffeeCoinApp bound to the component.
 */
@Module
public class AppModule {

    @Provides
    @Singleton
    Context provideContext(CoffeeCoinApp application) {
        // The app itself, so this Context outlives every activity and holds none of them.
        return application;
    }
}
