package app.media;

import android.content.Context;
import android.content.SharedPreferences;

import app.concurrency.DispatchingExecutor;
import app.concurrency.ScopeProvider;
import app.content.AppBuildInfo;
import app.mapper2.AssetDomainMapper;
import app.mapper2.ChatMapper;
import app.mapper2.ContentGroupItemMapper;
import app.mapper2.ContentGroupMapper;
import app.mapper2.EpisodeItemMapper;
import app.mapper2.EpisodeMapper2;
import app.mapper2.HomeSectionMapper;
import app.mapper2.ItemPreviewMapper;
import app.mapper2.NoteBlockMapper;
import app.mapper2.ReadingListMapper;
import app.mapper2.SeasonDetailsMapper;
import app.mapper2.SequenceMapper;
import app.mapper2.StoryMapper3;
import app.provider.UserSession;
import app.purchase.PurchaseRepositoryImpl;
import app.repository.SharedPrefsUserPreferences;
import app.time.TimeProvider;

import i4.BillingRepositoryImpl;

import com.squareup.moshi.Moshi;

import java.util.Objects;

import javax.inject.Provider;

import app.di.factory.EpisodeProgressUseCase;
import app.di.factory.SaveEpisodeProgressUseCase;
import app.di.factory.SetContentItemUseCase;
import app.di.factory.StoryLookupUseCase;
import app.domain.StoriesRepository;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Builds the Retrofit of the story API from the session module's base URL, the app's Moshi and the
 * OkHttp client. With an id it is the root component's switching form instead: 0 the connectivity
 * provider, 1 to 3 feed/story/episode mappers, 4 the purchase manager, 5 the settings repository, 14, 15, 19, 20 the episode navigator's use cases.
 */
public final class MediaFactory implements Provider {
    public final UserSession module;
    public final Provider moshiProvider;
    public final Provider clientProvider;
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public MediaFactory(UserSession userSession, Provider moshiProvider, Provider clientProvider) {
        this.module = userSession;
        this.moshiProvider = moshiProvider;
        this.clientProvider = clientProvider;
        this.id = -1;
        this.firstProvider = null;
        this.secondProvider = null;
        this.thirdProvider = null;
    }

    public MediaFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int id) {
        this.module = null;
        this.moshiProvider = null;
        this.clientProvider = null;
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return new MediaRepositoryImpl((Context) firstProvider.get(), (DispatchingExecutor) secondProvider.get(), (ScopeProvider) thirdProvider.get());
            case 1:
                return new HomeSectionMapper((ContentGroupMapper) firstProvider.get(), (ContentGroupItemMapper) secondProvider.get(), (ReadingListMapper) thirdProvider.get());
            case 2:
                return new EpisodeItemMapper((ChatMapper) firstProvider.get(), (SequenceMapper) secondProvider.get(), (NoteBlockMapper) thirdProvider.get());
            case 3:
                return new SeasonDetailsMapper((AssetDomainMapper) firstProvider.get(), (StoryMapper3) secondProvider.get(), (EpisodeMapper2) thirdProvider.get());
            case 4:
                return new BillingRepositoryImpl((Context) firstProvider.get(), (PurchaseRepositoryImpl) secondProvider.get(), (ItemPreviewMapper) thirdProvider.get());
            case 5:
                return new SharedPrefsUserPreferences((SharedPreferences) firstProvider.get(), (AppBuildInfo) secondProvider.get(), (TimeProvider) thirdProvider.get());
            case 14:
                return new StoryLookupUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get());
            case 15:
                return new EpisodeProgressUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get());
            case 19:
                return new SetContentItemUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get());
            case 20:
                return new SaveEpisodeProgressUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get());
        }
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
