package chat;

import app.injection2.ProviderFactory;

/**
 * The activity component's name for the view-model factory of app.injection2.ProviderFactory, with
 * the same thirteen arguments: case 0 builds the chat screen's ChatViewModel (the episode player
 * under the class the chat fragment asks for), every other case is handed on to ProviderFactory.
 */
public final class ChatViewModelFactory implements javax.inject.Provider {
  public final int caseIndex;
  private final ProviderFactory providerFactory;
  private final javax.inject.Provider[] providers;

  public ChatViewModelFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, javax.inject.Provider sixthProvider, javax.inject.Provider seventhProvider, javax.inject.Provider eighthProvider, javax.inject.Provider ninthProvider, javax.inject.Provider tenthProvider, javax.inject.Provider eleventhProvider, javax.inject.Provider twelfthProvider, int caseIndex) {
    this.caseIndex = caseIndex;
    this.providers = new javax.inject.Provider[] {firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider, twelfthProvider};
    this.providerFactory = new ProviderFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider, twelfthProvider, caseIndex);
  }

  @Override
  public Object get() {
    if (caseIndex != 0) {
      return providerFactory.get();
    }
    // The providers are asked again on every call, as ProviderFactory does.
    return new ChatViewModel(
        ((app.di.factory.LoadEpisodeUseCase) providers[0].get()),
        ((app.image.ImageScaleResolver) providers[1].get()),
        ((app.di.factory.UpdateUserUseCase) providers[2].get()),
        ((app.episode.EpisodeViewModel) providers[3].get()),
        ((app.tracking.Analytics) providers[4].get()),
        ((app.di.factory.IncrementLaunchCountUseCase) providers[5].get()),
        ((app.di.factory.GetEpisodeUseCase) providers[6].get()),
        ((app.time.TimeProvider) providers[7].get()),
        ((app.di.factory.EpisodeReminderUseCase) providers[8].get()),
        ((app.di.factory.NotificationUseCase) providers[9].get()),
        ((billing.BillingFlow) providers[10].get()),
        ((app.di.factory.ProfileTooltipShownUseCase) providers[11].get()));
  }
}
