/*
 * Acts as a factory whose kind, fixed at construction, picks one of five types to build from four
 * inputs. Each get call fetches all four inputs in order, casts them to that type's constructor
 * parameters and returns a new instance. The second constructor routes javax.inject.Provider
 * inputs through the same path by wrapping their get methods.
 */
package app.mapper2;

import com.veltelio.after11pm.presentation.feed.adapter.controller.FeedController;
import com.veltelio.after11pm.presentation.feed.fragments.FeedFragment;

import app.concurrency.DispatchingExecutor;
import app.concurrency.ScopeProvider;

import app.di.factory.EpisodeUseCase;
import app.di.factory.GetEpisodeUseCase;
import app.di.factory.ShareStoryUseCase;
import app.di.factory.StoryFilterUseCase;
import app.di.factory.UpdateUserUseCase;

import app.episode.chat.ChatRoomViewModel;

import app.episode.EpisodeViewModel;

import app.viewmodel.ViewModelFactory;

import domain.SettingsRepository;
import app.domain.StoriesRepository;

import p4.Analytics;

import feed.FeedSettings;

public final class FragmentProvider implements dj.a_2 {
  public final dj.a_2 firstProvider;

  public final dj.a_2 secondProvider;

  public final dj.a_2 thirdProvider;

  public final dj.a_2 fourthProvider;

  /**
   * Values 0 to 3 select their own cases, and 4 and every other value, negatives included, build a
   * FeedFragment.
   */
  public final int kind;

  public FragmentProvider(dj.a_2 firstProvider,
      dj.a_2 secondProvider, dj.a_2 thirdProvider,
      dj.a_2 fourthProvider, int kind) {
    this.kind = kind;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  /**
   * For inputs that are plain javax.inject.Provider values, such as the root component's scoped
   * ones: each one's get is handed on unchanged.
   */
  public FragmentProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider,
      javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, int kind) {
    // Bound method references null-check their receivers, so a null Provider throws
    // NullPointerException here instead of inside get.
    this((dj.a_2) firstProvider::get, (dj.a_2) secondProvider::get, (dj.a_2) thirdProvider::get,
        (dj.a_2) fourthProvider::get, kind);
  }

  // Builds the dependency selected by kind from the four providers.
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public final Object get() {
    // Each input's get is called once per build, left to right. An input that creates a new object
    // on every call therefore gives each built instance its own dependency, and a wrong type for
    // the chosen kind fails with ClassCastException.
    switch (kind) {  case 0: return new ChatMapper((ChatMessageMapper) firstProvider.get(),
 (ChatSummaryMapper) secondProvider.get(), (ItemDetailsMapper) thirdProvider.get(), (AssetDomainMapper) fourthProvider.get());
      case 1: return new StoryFilterUseCase((DispatchingExecutor) firstProvider.get(),
 (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get(), (FeedSettings) fourthProvider.get());
      case 2: return new ShareStoryUseCase((DispatchingExecutor) firstProvider.get(),
 (ScopeProvider) secondProvider.get(), (StoriesRepository) thirdProvider.get(), (SettingsRepository) fourthProvider.get());
      case 3: return new ChatRoomViewModel((UpdateUserUseCase) firstProvider.get(),
 (EpisodeViewModel) secondProvider.get(), (EpisodeUseCase) thirdProvider.get(), (GetEpisodeUseCase) fourthProvider.get());
      default: return new FeedFragment((ViewModelFactory) firstProvider.get(),
 (FeedController) secondProvider.get(), (Analytics) thirdProvider.get(), (FeedSettings) fourthProvider.get());
    }
  }
}
