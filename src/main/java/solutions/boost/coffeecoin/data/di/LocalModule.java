/*
 * Binds IPrefStorage to a PrefStorageImpl built on the Android Context. @Singleton makes a
 * singleton-scoped component reuse that one instance.
 */
package solutions.boost.coffeecoin.data.di;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import solutions.boost.coffeecoin.data.local.IPrefStorage;
import solutions.boost.coffeecoin.data.local.PrefStorageImpl;

@dagger.Module
class LocalModule {
    @Provides @Singleton
    IPrefStorage providePrefRepository(Context context){
        return new PrefStorageImpl(context);
    }
}
