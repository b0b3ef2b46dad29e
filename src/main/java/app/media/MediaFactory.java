/*
 * A single Provider type that either builds the story API's Retrofit or, chosen by an int id,
 * constructs one of many repositories, mappers, use cases or a screen. The constructor used fixes
 * the form: the session-module constructor sets id to -1, and the id constructor leaves the
 * module, Moshi and client fields null. get switches on id, and each case pulls its dependencies
 * from the three stored providers and passes them to one constructor. An id with no case falls
 * past the switch to the Retrofit build, which reads the module's base URL.
 */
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
import app.di.factory.EpisodeUseCase;
import app.di.factory.FetchStoriesByScaleUseCase;
import app.di.factory.IncrementLaunchCountUseCase;
import app.di.factory.LoadBillingProductsUseCase;
import app.di.factory.LoadGroupListUseCase;
import app.di.factory.LoadGroupStoriesUseCase;
import app.di.factory.LoadStoryDetailsUseCase;
import app.di.factory.NotificationUseCase;
import app.di.factory.PrepareEpisodeUseCase;
import app.di.factory.ProfileTooltipShownUseCase;
import app.di.factory.SettingsFlagUseCase;
import app.image.ResourceManager;
import app.tracking.Analytics;
import app.viewmodel.ViewModelFactory;
import billing.usecase.QueryPurchasesUseCase;
import com.veltelio.after11pm.presentation.content.sequences.fragment.SequenceFragment;
import domain.SettingsRepository;
import app.domain.notifications.LocalNotificationsManager;
import paywall.PurchaseManager;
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
 * provider, 1 to 3 feed/story/episode mappers, 4 the purchase manager, 5 the settings repository, 14, 15, 19, 20 the episode navigator's use cases;
 * the activity component (its InteractorFactory): 6 to 13, 16 to 18, 20 and 21 use cases, 22 the sequence screen.
 */
public final class MediaFactory implements Provider {
    /**
     * Set only by the first constructor, and its baseUrl becomes the Retrofit base URL, so it is
     * null in the id form.
     */
    public final UserSession module;
    public final Provider moshiProvider;
    public final Provider clientProvider;
    /**
     * -1 marks the Retrofit form; 0 to 22 have cases in get, and any other value reaches the
     * Retrofit build.
     */
    public final int id;
    /**
     * The id form's three dependency sources, asked in this order by each case; the Retrofit form
     * leaves them null.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * Retrofit form: the providers are stored, not called, so Moshi and the client are only
     * obtained when get runs.
     */
    public MediaFactory(UserSession userSession, Provider moshiProvider, Provider clientProvider) {
        this.module = userSession;
        this.moshiProvider = moshiProvider;
        this.clientProvider = clientProvider;
        // No case matches -1, so get always goes on to build the Retrofit for this form.
        this.id = -1;
        this.firstProvider = null;
        this.secondProvider = null;
        this.thirdProvider = null;
    }

    /**
     * Which class each provider must yield depends on id: with id 0, first gives a Context, second
     * a DispatchingExecutor and third a ScopeProvider.
     */
    public MediaFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int id) {
        this.module = null;
        this.moshiProvider = null;
        this.clientProvider = null;
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Builds a new object on each call and keeps none of them.
     */
    @Override
    public final Object get() {
        // Each case casts the providers' results to its constructor's parameter types, so a
        // provider yielding another type throws ClassCastException there. Java evaluates arguments
        // left to right, so first, second and third are asked in that order.
        switch (this.id) {
            case 0:
                // The connectivity repository: the Context gives it the system
                // ConnectivityManager, and it delivers changes on the ScopeProvider's scope.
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
            case 6:
                // Cases 6 to 21 share one shape: executor, then scope provider, then one
                // repository or manager; only the third argument's type and the built class
                // differ.
                return new SettingsFlagUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (SettingsRepository) thirdProvider.get());
            case 7:
                return new NotificationUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (LocalNotificationsManager) thirdProvider.get());
            case 8:
                return new FetchStoriesByScaleUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get());
            case 9:
                return new LoadGroupStoriesUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get());
            case 10:
                return new LoadBillingProductsUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (PurchaseManager) thirdProvider.get());
            case 11:
                return new IncrementLaunchCountUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (SettingsRepository) thirdProvider.get());
            case 12:
                return new ProfileTooltipShownUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (SettingsRepository) thirdProvider.get());
            case 13:
                return new EpisodeUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get());
            case 14:
                return new StoryLookupUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get());
            case 15:
                return new EpisodeProgressUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get());
            case 16:
                return new PrepareEpisodeUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get());
            case 17:
                return new LoadGroupListUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get());
            case 18:
                return new LoadStoryDetailsUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get());
            case 19:
                return new SetContentItemUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get());
            case 20:
                return new SaveEpisodeProgressUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get());
            case 21:
                return new QueryPurchasesUseCase((DispatchingExecutor) firstProvider.get(), (ScopeProvider) secondProvider.get(), (PurchaseManager) thirdProvider.get());
            case 22: {
                // The analytics is set on the screen right after it is built.
                SequenceFragment fragment = new SequenceFragment((ViewModelFactory) firstProvider.get(), (ResourceManager) secondProvider.get());
                // Set after construction because the constructor takes only the view-model factory
                // and the resource manager; until this line the field has no Analytics.
                fragment.analytics = (Analytics) thirdProvider.get();
                return fragment;
            }
        }
        // Reached by the Retrofit form and by any id without a case; Moshi and the client are
        // obtained before the module is checked.
        Moshi moshi = (Moshi) this.moshiProvider.get();
        OkHttpClient client = (OkHttpClient) this.clientProvider.get();
        // Stops with NullPointerException before the builder runs if no session module was given.
        Objects.requireNonNull(this.module);
        // Retrofit requires a base URL with path segments to end in a slash; Moshi converts JSON
        // bodies, and the RxJava 3 adapter lets API methods return types such as Observable or
        // Single.
        return new Retrofit.Builder()
                .baseUrl(this.module.baseUrl)
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }
}
