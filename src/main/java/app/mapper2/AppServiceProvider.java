/*
 * Builds a new instance of one of five types, chosen by kind, on every get call. Cases 0 to 3 pass
 * the five inputs in order to a mapper, cache, view model or presenter constructor, and they reach
 * the fifth input through lastDependency. The default case assembles an AnalyticsTracker from the
 * first four inputs and a fresh list of trackers. The general constructors take kind explicitly,
 * while the module constructors fix kind to 4 and keep a ClientModule in lastDependency.
 */
package app.mapper2;

import android.content.Context;

import com.veltelio.after11pm.R;

import java.util.ArrayList;

import app.concurrency.DispatchingExecutor;

import app.di.factory.LoadStoryUseCase;
import app.di.factory.ResourceCleanupUseCase;
import app.di.factory.StoryFilterUseCase;
import app.di.factory.UpdateUserUseCase;
import app.di.factory.UserRatedUseCase;

import app.asset.AssetCache;

import app.analytics.AnalyticsTracker;

import app.mapper3.ViewShortStoryMapper;

import app.image.ImageScaleResolver;

import billing.BillingFlow;

import storydetail.StoryDetailsViewModel;

import com.veltelio.after11pm.presentation.settings.presenter.SettingsPresenter;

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

public final class AppServiceProvider implements dj.a_2 {
  /**
   * Values 0 to 3 have their own cases, and any other value, not only 4, runs the default
   * analytics branch.
   */
  public final int kind;

  public final dj.a_2 firstProvider;

  public final dj.a_2 secondProvider;

  public final dj.a_2 thirdProvider;

  public final dj.a_2 fourthProvider;

  // A fifth provider, or the analytics module when kind is 4.
  public final Object lastDependency;

  /**
   * lastDependency is typed Object because the module constructor puts a ClientModule in that same
   * field.
   */
  public AppServiceProvider(dj.a_2 firstProvider,
      dj.a_2 secondProvider, dj.a_2 thirdProvider,
      dj.a_2 fourthProvider, dj.a_2 fifthProvider, int kind) {
    this.kind = kind;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.lastDependency = fifthProvider;
  }

  /**
   * For inputs that are plain javax.inject.Provider values, such as the context module: each one's
   * get is handed on unchanged.
   */
  public AppServiceProvider(javax.inject.Provider firstProvider,
      javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider,
      javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, int kind) {
    // Each bound method reference null-checks its Provider, so a null fifthProvider fails here
    // even for kinds that never read it.
    this((dj.a_2) firstProvider::get, (dj.a_2) secondProvider::get, (dj.a_2) thirdProvider::get,
        (dj.a_2) fourthProvider::get, (dj.a_2) fifthProvider::get, kind);
  }

  /**
   * Inputs are read left to right for each build, and a value of the wrong type for kind fails
   * with ClassCastException.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public final Object get() {
    switch (kind) {
      // Casting lastDependency to a provider, as cases 0 to 3 do, holds only for the general
      // constructors. The module constructors fix kind to 4, so these casts never meet the
      // ClientModule.
      case 0: return new ChatMessageMapper((SubItemMapper2) firstProvider.get(),
 (AssetDomainMapper) secondProvider.get(), (ChoiceMapper) thirdProvider.get(), (ChatChoiceMapper) fourthProvider.get(),
 (EpisodeMapper) ((dj.a_2) lastDependency).get());
      case 1: return new AssetCache((Context) firstProvider.get(),
 (StoriesRepository) secondProvider.get(), (DispatchingExecutor) thirdProvider.get(), (AssetDomainMapper) fourthProvider.get(),
 (Analytics) ((dj.a_2) lastDependency).get());
      case 2: return new StoryDetailsViewModel((UpdateUserUseCase) firstProvider.get(),
 (StoryFilterUseCase) secondProvider.get(), (LoadStoryUseCase) thirdProvider.get(), (ViewShortStoryMapper) fourthProvider.get(),
 (ImageScaleResolver) ((dj.a_2) lastDependency).get());
      case 3: return new SettingsPresenter((UpdateUserUseCase) firstProvider.get(),
 (ResourceCleanupUseCase) secondProvider.get(), (Analytics) thirdProvider.get(), (UserRatedUseCase) fourthProvider.get(),
 (BillingFlow) ((dj.a_2) lastDependency).get());
      // Reached by kind 4 and by every value outside 0 to 3. lastDependency is not read here.
      default: {
        Context context = (Context) firstProvider.get();
        TimeProvider timeProvider = (TimeProvider) secondProvider.get();
        UserInfoSource commonEventDataProvider = (UserInfoSource) thirdProvider.get();
        SettingsRepository settingsRepository = (SettingsRepository) fourthProvider.get();
        ArrayList trackers = new ArrayList<>();
        // The Amplitude app id comes from string resources through the Context that firstProvider
        // returns.
        String amplitudeAppId = context.getString(R.string.analitycs_amplitude_app_id);
        // Trackers go into the list in this fixed order, and AnalyticsTracker receives the list as
        // built.
        trackers.add(new AmplitudeTracker(context, amplitudeAppId));
        trackers.add(new AppsFlyerTracker(context));
        trackers.add(new FirebaseTracker(context));
        trackers.add(new AmplitudeTracker(context));
        trackers.add(new LogTracker());
        return new AnalyticsTracker(trackers, timeProvider, commonEventDataProvider, settingsRepository);
      }
    }
  }

  /**
   * Fixes kind to 4, so every get takes the default branch, which reads only these four providers.
   */
  public AppServiceProvider(ClientModule module, dj.a_2 firstProvider,
      dj.a_2 secondProvider, dj.a_2 thirdProvider,
      dj.a_2 fourthProvider) {
    this.kind = 4;
    this.lastDependency = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  /**
   * The module constructor for inputs that are plain javax.inject.Provider values, such as the
   * context module: each one's get is handed on unchanged.
   */
  public AppServiceProvider(ClientModule module, javax.inject.Provider firstProvider,
      javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider,
      javax.inject.Provider fourthProvider) {
    this(module, (dj.a_2) firstProvider::get, (dj.a_2) secondProvider::get,
        (dj.a_2) thirdProvider::get, (dj.a_2) fourthProvider::get);
  }
}
