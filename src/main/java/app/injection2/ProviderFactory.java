/*
 * Builds one of two view models on demand from twelve injected providers, picked by the index
 * fixed at construction. Each get() pulls a value from every provider and casts it to the type the
 * chosen constructor expects. The meaning of each provider slot therefore depends on the index.
 */
package app.injection2;

import app.story3.StoryEpisodesViewModel;

// caseIndex selects which view model get() builds from the twelve providers.
public final class ProviderFactory implements javax.inject.Provider {
  public final int caseIndex;
  public final javax.inject.Provider firstProvider;
  public final javax.inject.Provider secondProvider;
  public final javax.inject.Provider thirdProvider;
  public final javax.inject.Provider fourthProvider;
  public final javax.inject.Provider fifthProvider;
  public final javax.inject.Provider sixthProvider;
  public final javax.inject.Provider seventhProvider;
  public final javax.inject.Provider eighthProvider;
  public final javax.inject.Provider ninthProvider;
  public final javax.inject.Provider tenthProvider;
  public final javax.inject.Provider eleventhProvider;
  public final javax.inject.Provider twelfthProvider;

  /**
   * Providers are queried on every call, so each get() creates a new view model. Whether its
   * dependencies are shared instances is up to the providers.
   */
  @Override
  public final Object get() {
    // Only 0 is matched; any other index, such as 1 or -3, falls to the default branch.
    switch (caseIndex) {
      // Slot order follows EpisodePlayerViewModel's constructor: firstProvider must yield a
      // LoadEpisodeUseCase, eleventhProvider a BillingFlow, and so on. A provider yielding another
      // type fails with ClassCastException at its cast.
      case 0 : return new EpisodePlayerViewModel(
          ((app.di.factory.LoadEpisodeUseCase)firstProvider.get()),
          ((app.image.ImageScaleResolver)secondProvider.get()),
          ((app.di.factory.UpdateUserUseCase)thirdProvider.get()),
          ((app.episode.EpisodeViewModel)fourthProvider.get()),
          ((app.tracking.Analytics)fifthProvider.get()),
          ((app.di.factory.IncrementLaunchCountUseCase)sixthProvider.get()),
          ((app.di.factory.GetEpisodeUseCase)seventhProvider.get()),
          ((app.time.TimeProvider)eighthProvider.get()),
          ((app.di.factory.EpisodeReminderUseCase)ninthProvider.get()),
          ((app.di.factory.NotificationUseCase)tenthProvider.get()),
          ((billing.BillingFlow)eleventhProvider.get()),
          ((app.di.factory.ProfileTooltipShownUseCase)twelfthProvider.get()));

      // The same slots are read with different types here, for example firstProvider as an
      // UpdateUserUseCase rather than a LoadEpisodeUseCase. The providers passed in must be
      // ordered for the index chosen.
      default : return new StoryEpisodesViewModel(
          ((app.di.factory.UpdateUserUseCase)firstProvider.get()),
          ((app.di.factory.LoadStoryDetailsUseCase)secondProvider.get()),
          ((app.di.factory.LoadEpisodeUseCase)thirdProvider.get()),
          ((app.image.ImageScaleResolver)fourthProvider.get()),
          ((app.story3.mapper.SeasonModelMapper)fifthProvider.get()),
          ((app.story3.mapper.FentaRioModelMapper)sixthProvider.get()),
          ((app.di.factory.GetEpisodeUseCase)seventhProvider.get()),
          ((app.episode.EpisodeViewModel)eighthProvider.get()),
          ((app.di.factory.PrepareEpisodeUseCase)ninthProvider.get()),
          ((app.di.factory.StoryDeleteUseCase)tenthProvider.get()),
          ((app.tracking.Analytics)eleventhProvider.get()),
          ((billing.BillingFlow)twelfthProvider.get()));
    }
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public ProviderFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, javax.inject.Provider sixthProvider, javax.inject.Provider seventhProvider, javax.inject.Provider eighthProvider, javax.inject.Provider ninthProvider, javax.inject.Provider tenthProvider, javax.inject.Provider eleventhProvider, javax.inject.Provider twelfthProvider, int caseIndex) {
    this.caseIndex = caseIndex;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
    this.tenthProvider = tenthProvider;
    this.eleventhProvider = eleventhProvider;
    this.twelfthProvider = twelfthProvider;
  }
}
