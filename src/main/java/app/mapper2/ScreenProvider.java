/*
 * Acts as a factory that uses kind to pick one of ten types to construct from two inputs, building
 * a new instance on every get call. Every case except 5 passes the two fetched values straight to
 * a constructor. Case 5 builds the notes fragment from the first input and then assigns the second
 * to its analytics field. The second constructor adapts javax.inject.Provider inputs by wrapping
 * their get methods.
 */
package app.mapper2;

import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment;
import com.veltelio.after11pm.presentation.content.readmore.adapter.SimilarStoriesController;
import com.veltelio.after11pm.presentation.content.readmore.fragments.ReadMoreFragment;
import com.veltelio.after11pm.presentation.feed.adapter.controller.ReadingListController;
import com.veltelio.after11pm.presentation.feed.adapter.controller.StoryGroupController;
import com.veltelio.after11pm.presentation.feed.fragments.ReadingListFragment;
import com.veltelio.after11pm.presentation.feed.fragments.StoryGroupFragment;

import app.injection2.StoryNavigatorViewModel;

import app.di.factory.UpdateUserUseCase;

import app.image.ResourceManager;

import app.episode.EpisodeViewModel;

import app.viewmodel.ViewModelFactory;

import episode.BaseFragment;

import app.tracking.Analytics;

import actions.ContentActions;

public final class ScreenProvider implements dj.a_2 {
  public final dj.a_2 firstProvider;

  public final dj.a_2 secondProvider;

  /**
   * Values 0 to 8 have their own cases, and every other value builds a StoryGroupFragment.
   */
  public final int kind;

  public ScreenProvider(dj.a_2 firstProvider,
      dj.a_2 secondProvider, int kind) {
    this.kind = kind;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * For inputs that are plain javax.inject.Provider values, such as the root component's scoped
   * ones: each one's get is handed on unchanged.
   */
  public ScreenProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int kind) {
    // A null Provider fails here with NullPointerException, since a bound method reference checks
    // its receiver when it is created.
    this((dj.a_2) firstProvider::get, (dj.a_2) secondProvider::get, kind);
  }

  // Builds the dependency selected by kind from the two providers.
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public final Object get() {
    // Arguments are fetched left to right, and a value of the wrong type for the chosen kind fails
    // with ClassCastException at the cast.
    switch (kind) {  case 0: return new EpisodeDetailsMapper((EpisodeItemMapper) firstProvider.get(),
 (NavigationMapper) secondProvider.get());
      case 1: return new NoteBlockMapper((SubItemWrapperMapper) firstProvider.get(),
 (AssetDomainMapper) secondProvider.get());
      case 2: return new StoryMapper3((EpisodeMapper2) firstProvider.get(),
 (AssetDomainMapper) secondProvider.get());
      case 3: return new AssetPairMapper((AssetDomainMapper) firstProvider.get(),
 (ChoiceMapper) secondProvider.get());
      case 4: return new StoryNavigatorViewModel((UpdateUserUseCase) firstProvider.get(),
 (EpisodeViewModel) secondProvider.get());
      case 5: {
        // The fragment is built first and the analytics value is injected afterwards.
        // firstProvider.get therefore runs before secondProvider.get, and the field on
        // BaseFragment is set before the fragment is returned.
        BaseFragment fragment = new NotesFragment((ViewModelFactory) firstProvider.get());
        fragment.analytics = (Analytics) secondProvider.get();
        return fragment;
      }
      case 6: return new ReadMoreFragment((ViewModelFactory) firstProvider.get(),
 (SimilarStoriesController) secondProvider.get());
      case 7: return new ReadingListController((ContentActions) firstProvider.get(),
 (ResourceManager) secondProvider.get());
      case 8: return new ReadingListFragment((ViewModelFactory) firstProvider.get(),
 (ReadingListController) secondProvider.get());
      default: return new StoryGroupFragment((ViewModelFactory) firstProvider.get(),
 (StoryGroupController) secondProvider.get());
    }
  }
}
