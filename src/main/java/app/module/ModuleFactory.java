package app.module;

import android.content.Context;

import app.core.CoreModule;
import app.provider.AppHolder;
import app.provider.ConfigHolder;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provides straight from a module, by id: 0 the development interceptor list of a CoreModule, 1 the
 * Application of an AppHolder as the Context, 2 the AppBuildInfo of a ConfigHolder.
 */
public final class ModuleFactory implements Provider {
    public final int id;
    public final Object module;

    public ModuleFactory(Object module, int id) {
        this.id = id;
        this.module = module;
    }

    public static Context provideContext(AppHolder appHolder) {
        return Objects.requireNonNull(appHolder.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return Objects.requireNonNull(((CoreModule) this.module).provideDevNetworkInterceptors(), "Cannot return null from a non-@Nullable @Provides method");
            case 1:
                return provideContext((AppHolder) this.module);
            default:
                return Objects.requireNonNull(((ConfigHolder) this.module).getConfig(), "Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
