package app.media;

import app.provider.UserSession;

import com.squareup.moshi.Moshi;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Builds the Retrofit of the story API from the session module's base URL, the app's Moshi and the
 * OkHttp client. (Only the three-provider form is written here; the switching forms with an id that
 * AppComponent also uses belong to their own areas.)
 */
public final class MediaFactory implements Provider {
    public final UserSession module;
    public final Provider moshiProvider;
    public final Provider clientProvider;

    public MediaFactory(UserSession userSession, Provider moshiProvider, Provider clientProvider) {
        this.module = userSession;
        this.moshiProvider = moshiProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        Moshi moshi = (Moshi) this.moshiProvider.get();
        OkHttpClient client = (OkHttpClient) this.clientProvider.get();
        Objects.requireNonNull(this.module);
        return new Retrofit.Builder()
                .baseUrl(this.module.baseUrl)
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }
}
