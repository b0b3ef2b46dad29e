/*
 * Supplies one of two objects by id. Id 0 hands back the AppExecutor taken from the provider after
 * checking the CoreModule module for null. Any other id builds a LinkedList of interceptors: an
 * AuthInterceptor for the UserSession module, an xk.a_2 instance, and then every entry of the
 * provider's ArrayList. That list has the LinkedList type that ApiFactory's default case casts to.
 */
package app.provider;

import app.core.CoreModule;

import dj.a_2;

import app.executor.AppExecutor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

import sj.h_2;

public final class ClientFactory implements a_2 {
    public final int id;
    public final Object module;
    public final a_2 provider;

    public ClientFactory(Object obj, a_2 provider, int i) {
        this.id = i;
        this.module = obj;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                CoreModule appModule = (CoreModule) this.module;
                // The executor is passed through unchanged, not wrapped or copied.
                AppExecutor appExecutor = (AppExecutor) this.provider.get();
                Objects.requireNonNull(appModule);
                h_2.f(appExecutor, "jobExecutor");
                return appExecutor;

            default:
                UserSession userSession = (UserSession) this.module;
                ArrayList list = (ArrayList) this.provider.get();
                Objects.requireNonNull(userSession);
                h_2.f(list, "devNetworkInterceptors");
                xk.a_2 loggingInterceptor = new xk.a_2();
                loggingInterceptor.c = 1;
                AuthInterceptor authInterceptor = new AuthInterceptor(userSession);
                // Order is fixed here: auth first, the xk.a_2 instance second, then the provider's
                // list in its own order.
                LinkedList linkedList = new LinkedList();
                linkedList.add(authInterceptor);
                linkedList.add(loggingInterceptor);
                // addAll keeps duplicates, so an interceptor present in the provider's list is
                // added even if it equals one already added.
                linkedList.addAll(list);
                return linkedList;
        }
    }
}
