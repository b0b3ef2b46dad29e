/*
 * Supplies one of two objects from its id. Id 0 pulls a Retrofit from the wrapped provider and
 * returns the StoryApi that Retrofit creates from it. Any other id pulls a LinkedList of
 * interceptors and builds a v_2 with them. The UserSession module is only checked for null and
 * otherwise unused. Each get call asks the provider again and builds a fresh result.
 */
package app.provider;

import api.StoryApi;

import retrofit2.Retrofit;

import dj.a_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Objects;

import lk.v_2;

import okhttp3.Interceptor;

import sj.h_2;

public final class ApiFactory implements a_2 {
    public final int id;
    public final UserSession module;
    public final a_2 retrofitProvider;

    public ApiFactory(UserSession userSession, a_2 provider, int i) {
        this.id = i;
        this.module = userSession;
        this.retrofitProvider = provider;
    }

    @Override
    public final Object get() {
        // The same retrofitProvider field carries a Retrofit for id 0 and a LinkedList otherwise,
        // so the cast that succeeds depends on how the instance was wired.
        switch (this.id) {
            case 0:
                UserSession userSession = this.module;
                Retrofit retrofit = (Retrofit) this.retrofitProvider.get();
                // The session is null-checked after the provider has already been called, so a
                // null module still triggers the provider first.
                Objects.requireNonNull(userSession);
                h_2.f(retrofit, "retrofit");

                return retrofit.create(StoryApi.class);

            default:
                UserSession userSession2 = this.module;
                // This cast matches the LinkedList that ClientFactory's default case returns.
                LinkedList list = (LinkedList) this.retrofitProvider.get();
                Objects.requireNonNull(userSession2);
                h_2.f(list, "interceptors");
                v_2.a_2 builder = new v_2.a_2();
                // Interceptors are added in list order, so the order set by the provider is kept.
                // An element that is not an Interceptor throws ClassCastException here.
                for (Interceptor interceptor : (Iterable<Interceptor>) list) {
                    builder.addInterceptor(interceptor);
                }
                return new v_2(builder);
        }
    }
}
