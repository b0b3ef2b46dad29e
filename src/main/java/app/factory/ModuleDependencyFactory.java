/*
 * A Provider that calls one module's @Provides method with one dependency, chosen by id, and
 * rejects a null result. Both module and provider are cast to the types of the chosen case, so
 * they must be passed to match the id.
 */
package app.factory;

import android.app.Application;
import android.content.Context;

import app.client.ClientModule;
import app.core.CoreModule;
import app.executor.AppScope;
import app.services.ServicesModule;
import app.storage.StorageModule;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provides from a module and one dependency, by id: 0 the attribution key (ClientModule, Context),
 * 1 FirebaseRemoteConfig (ServicesModule, Context), 2 the ScopeProvider (CoreModule, AppScope),
 * 3 SharedPreferences (StorageModule, Application).
 */
public final class ModuleDependencyFactory implements Provider {
    public final int id;
    public final Object module;
    public final Provider provider;

    public ModuleDependencyFactory(Object module, Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object value;
        switch (this.id) {
            case 0:
                value = ((ClientModule) this.module).provideAttributionKey((Context) this.provider.get());
                break;
            case 1:
                value = ((ServicesModule) this.module).provideRemoteConfig((Context) this.provider.get());
                break;
            case 2:
                value = ((CoreModule) this.module).provideScopeProvider((AppScope) this.provider.get());
                break;
            // Any id other than 0 to 2 lands here and is treated as the SharedPreferences case; id
            // 7, for example, behaves like 3.
            default:
                value = ((StorageModule) this.module).provideSharedPreferences((Application) this.provider.get());
                break;
        }
        // A null from the module method throws NullPointerException with this message instead of
        // being returned.
        return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }
}
