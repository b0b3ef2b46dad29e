package app.provider;

import api.StoryApi;

import java.util.LinkedList;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Id 0 creates the StoryApi from the provided Retrofit. Every other id builds an OkHttpClient from a
 * provided LinkedList of interceptors.
 */
public final class ApiFactory implements Provider {
    public final int id;
    public final UserSession module;
    public final Provider retrofitProvider;

    public ApiFactory(UserSession userSession, Provider provider, int i) {
        this.id = i;
        this.module = userSession;
        this.retrofitProvider = provider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                UserSession userSession = this.module;
                Retrofit retrofit = (Retrofit) this.retrofitProvider.get();
                Objects.requireNonNull(userSession);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");

                return retrofit.create(StoryApi.class);

            default:
                UserSession userSession2 = this.module;
                // The cast requires a LinkedList, which matches what ClientFactory returns for ids
                // other than 0.
                LinkedList list = (LinkedList) this.retrofitProvider.get();
                Objects.requireNonNull(userSession2);
                Intrinsics.checkNotNullParameter(list, "interceptors");
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Interceptors are added in list order, so the order set by the provider is kept.
                // An element that is not an Interceptor throws ClassCastException here.
                for (Interceptor interceptor : (Iterable<Interceptor>) list) {
                    builder.addInterceptor(interceptor);
                }
                return builder.build();
        }
    }
}
