package app.provider;

import app.core.CoreModule;

import app.executor.AppExecutor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Id 0 returns the provided AppExecutor unchanged after the null checks. Every other id returns a
 * new list of interceptors, and the module must be a UserSession.
 */
public final class ClientFactory implements Provider {
    public final int id;
    public final Object module;
    public final Provider provider;

    public ClientFactory(Object obj, Provider provider, int i) {
        this.id = i;
        this.module = obj;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                CoreModule appModule = (CoreModule) this.module;
                AppExecutor appExecutor = (AppExecutor) this.provider.get();
                Objects.requireNonNull(appModule);
                Intrinsics.checkNotNullParameter(appExecutor, "jobExecutor");
                return appExecutor;

            default:
                UserSession userSession = (UserSession) this.module;
                ArrayList list = (ArrayList) this.provider.get();
                Objects.requireNonNull(userSession);
                Intrinsics.checkNotNullParameter(list, "devNetworkInterceptors");
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                AuthInterceptor authInterceptor = new AuthInterceptor(userSession);
                // List order is kept: the auth interceptor comes first and the logging interceptor second.
                // Consumers that iterate the list see them in that order.
                LinkedList linkedList = new LinkedList();
                linkedList.add(authInterceptor);
                linkedList.add(loggingInterceptor);
                return linkedList;
        }
    }
}
