package app.mapper2;

import android.content.Context;

import com.veltelio.after11pm.R;

import java.util.ArrayList;

import app.concurrency.DispatchingExecutor;

import app.asset.AssetCache;

import app.analytics.AnalyticsTracker;

import app.di2.StoriesRepository;

import domain.SettingsRepository;

import app.tracking.Analytics;
import app.tracking.UserInfoSource;

import app.time.TimeProvider;

import app.client.ClientModule;

import tracker.AmplitudeTracker;
import tracker.AppsFlyerTracker;
import tracker.FirebaseTracker;
import tracker.LogTracker;

/**
 * Picks one of three constructions by kind. Cases 0 and 1 use five inputs. The default uses only
 * the first four and builds the analytics tracker. (The activity component's cases 2 and 3 are in
 * wiring.FiveArgumentFactory.)
 */
public final class AppServiceProvider implements javax.inject.Provider {
  public final int kind;

  public final javax.inject.Provider firstProvider;

  public final javax.inject.Provider secondProvider;

  public final javax.inject.Provider thirdProvider;

  public final javax.inject.Provider fourthProvider;

  // A fifth provider, or the analytics module when kind is 4.
  public final Object lastDependency;

  /**
   * kind is not checked. Any value other than 0 and 1 reaches the default, where fifthProvider is
   * never read.
   */
  public AppServiceProvider(javax.inject.Provider firstProvider,
      javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider,
      javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, int kind) {
    this.kind = kind;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.lastDependency = fifthProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public final Object get() {
    // Cases 0 and 1 cast lastDependency back to a provider. This holds only with the five-provider
    // constructor. The module constructor fixes kind at 4, which goes to the default and never
    // reaches these casts.
    switch (kind) {
      case 0: return new ChatMessageMapper((SubItemMapper2) firstProvider.get(),
 (AssetDomainMapper) secondProvider.get(), (ChoiceMapper) thirdProvider.get(), (ChatChoiceMapper) fourthProvider.get(),
 (EpisodeMapper) ((javax.inject.Provider) lastDependency).get());
      case 1: return new AssetCache((Context) firstProvider.get(),
 (StoriesRepository) secondProvider.get(), (DispatchingExecutor) thirdProvider.get(), (AssetDomainMapper) fourthProvider.get(),
 (Analytics) ((javax.inject.Provider) lastDependency).get());
      // Every call builds a fresh tracker list with new tracker instances, so no tracker is shared
      // between AnalyticsTracker objects.
      default: {
        Context context = (Context) firstProvider.get();
        TimeProvider timeProvider = (TimeProvider) secondProvider.get();
        UserInfoSource commonEventDataProvider = (UserInfoSource) thirdProvider.get();
        SettingsRepository settingsRepository = (SettingsRepository) fourthProvider.get();
        ArrayList trackers = new ArrayList<>();
        // The app id is read from a string resource on every call, so context must be able to
        // resolve resources.
        String amplitudeAppId = context.getString(R.string.analitycs_amplitude_app_id);
        // The list order is the order in which the trackers are handed to AnalyticsTracker.
        trackers.add(new AmplitudeTracker(context, amplitudeAppId));
        trackers.add(new AppsFlyerTracker(context));
        trackers.add(new FirebaseTracker(context));
        trackers.add(new AmplitudeTracker(context));
        trackers.add(new LogTracker());
        // The four inputs are read first, before the trackers are built. A bad cast therefore
        // fails before any tracker is created.
        return new AnalyticsTracker(trackers, timeProvider, commonEventDataProvider, settingsRepository);
      }
    }
  }

  /**
   * This constructor fixes kind at 4 and stores the module only to be held. The default branch
   * never reads it.
   */
  public AppServiceProvider(ClientModule module, javax.inject.Provider firstProvider,
      javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider,
      javax.inject.Provider fourthProvider) {
    this.kind = 4;
    this.lastDependency = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }
}
