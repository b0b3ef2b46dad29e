package app.provider;

import api.StoriesApi;

import bl.u_2;
import bl.y_2;
import bl.z;

import dj.a_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Objects;

import lk.s_2;
import lk.v_2;

import sj.h_2;

/**
 * Id 0 creates a StoriesApi proxy from the provided z. Every other id builds a v_2 from a provided
 * LinkedList of interceptors.
 */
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
        switch (this.id) {
            case 0:
                UserSession userSession = this.module;
                z retrofit = (z) this.retrofitProvider.get();
                Objects.requireNonNull(userSession);
                h_2.f(retrofit, "retrofit");

                Class<StoriesApi> serviceClass = StoriesApi.class;
                // java.lang.reflect.Proxy can only implement interfaces, so a class here throws
                // IllegalArgumentException.
                if (serviceClass.isInterface()) {
                    ArrayDeque arrayDeque = new ArrayDeque(1);
                    arrayDeque.add(serviceClass);
                    // Breadth-first walk over StoriesApi and all of its super-interfaces. A type
                    // parameter on any of them is rejected, and the message names the inheriting
                    // interface.
                    while (!arrayDeque.isEmpty()) {
                        Class<?> type = (Class) arrayDeque.removeFirst();
                        if (type.getTypeParameters().length != 0) {
                            StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                            builder.append(type.getName());
                            if (type != serviceClass) {
                                builder.append(" which is an interface of ");
                                builder.append(serviceClass.getName());
                            }
                            throw new IllegalArgumentException(builder.toString());
                        }
                        Collections.addAll(arrayDeque, type.getInterfaces());
                    }
                    // Only when retrofit.f is set: each declared method that platform.c rejects
                    // and that is not static is passed to retrofit.b at creation time.
                    boolean eager = retrofit.f;
                    if (eager) {
                        u_2 platform = u_2.c;
                        for (Method method : serviceClass.getDeclaredMethods()) {
                            if (!platform.c(method) && !Modifier.isStatic(method.getModifiers())) {
                                retrofit.b(method);
                            }
                        }
                    }
                    // Every call on the returned object is routed to the y_2 built from this
                    // retrofit.
                    Object proxy = Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[]{serviceClass}, new y_2(retrofit));
                    h_2.e(proxy, "retrofit.create(StoriesApi::class.java)");
                    return (StoriesApi) proxy;
                }
                throw new IllegalArgumentException("API declarations must be interfaces.");

            default:
                UserSession userSession2 = this.module;
                // The cast requires a LinkedList, which matches what ClientFactory returns for ids
                // other than 0.
                LinkedList list = (LinkedList) this.retrofitProvider.get();
                Objects.requireNonNull(userSession2);
                h_2.f(list, "interceptors");
                v_2.a_2 builder = new v_2.a_2();
                // Interceptors are added to builder.c in list order, so the order set by the
                // provider is kept. An element that is not an s_2 throws ClassCastException here.
                for (s_2 interceptor : (Iterable<s_2>) list) {
                    h_2.f(interceptor, "interceptor");
                    builder.c.add(interceptor);
                }
                return new v_2(builder);
        }
    }
}
