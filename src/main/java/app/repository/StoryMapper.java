/*
 * Packs several steps of the story repository's reactive chains into one function object, with the
 * kind given at construction picking the step. List inputs go through the repository's stories,
 * content group, asset or banner mapper, and a single story detail goes through its details
 * mapper. Kinds 1 and 4 wrap a save into the local data source as a Completable, one for a story
 * and one for episode details. The mappers and the data source are read from the repository on
 * each call.
 */
package app.repository;

import relation.StoryDetail;

import app.di2.SaveEpisodeDetailsAction;
import app.di2.SaveStoryAction;
import app.di2.StoriesRepository;

import com.veltelio.after11pm.data.api.models.story.StoryApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.EpisodeDetailsApiModel;

import io.reactivex.rxjava3.core.Completable;
import functional.Mapper;

import java.util.List;
import java.util.Objects;

import sj.Intrinsics;

public final class StoryMapper implements Mapper {
     public final int kind;
     public final StoryRepository owner;

     public StoryMapper(StoryRepository storyRepository, int n) {
          this.kind = n;
          this.owner = storyRepository;
     }

     // Each kind is a separate mapping step of the story repository
     @Override
     public final Object apply(Object o) {
          // Kind 0 does the same work as FeedMapper's kind 2, and kind 2 here matches FeedMapper's
          // kind 3.
          switch (this.kind) {
               case 0: {
                    StoryRepository storyRepository = this.owner;
                    Intrinsics.f(storyRepository, "this$0");
                    StoryDetail it = (StoryDetail)o;
                    Intrinsics.f(it, "it");
                    Object obj2 = storyRepository.storyDetailsMapper.map(it);
                    return obj2;
               }
               case 1: {
                    StoryRepository storyRepository = this.owner;
                    Intrinsics.f(storyRepository, "this$0");
                    StoryApiModel it = (StoryApiModel)o;
                    Intrinsics.f(it, "it");
                    StoriesRepository storiesRepository = storyRepository.localDataSource;
                    // A null local data source throws NullPointerException when apply runs, before
                    // any Completable exists, rather than later on subscribe.
                    Objects.requireNonNull(storiesRepository);
                    SaveStoryAction saveStoryAction = new SaveStoryAction(storiesRepository, it);
                    // Nothing is saved until the Completable is subscribed, and each subscription
                    // saves the same story object again.
                    return Completable.fromAction(saveStoryAction::invoke);
               }
               case 2: {
                    StoryRepository storyRepository = this.owner;
                    Intrinsics.f(storyRepository, "this$0");
                    List it = (List)o;
                    Intrinsics.f(it, "it");
                    Object object = storyRepository.storiesMapper.mapList(it, null);
                    return object;
               }
               case 3: {
                    StoryRepository storyRepository = this.owner;
                    Intrinsics.f(storyRepository, "this$0");
                    List it = (List)o;
                    Intrinsics.f(it, "it");
                    Object object = storyRepository.contentGroupMapper.mapList(it, null);
                    return object;
               }
               case 4: {
                    StoryRepository storyRepository = this.owner;
                    Intrinsics.f(storyRepository, "this$0");
                    EpisodeDetailsApiModel it = (EpisodeDetailsApiModel)o;
                    Intrinsics.f(it, "it");
                    StoriesRepository storiesRepository = storyRepository.localDataSource;
                    Objects.requireNonNull(storiesRepository);
                    SaveEpisodeDetailsAction saveEpisodeDetailsAction = new SaveEpisodeDetailsAction(storiesRepository, it);
                    // Like kind 1, the save is deferred until subscription and reruns on each
                    // subscription, here with the episode details model.
                    return Completable.fromAction(saveEpisodeDetailsAction::invoke);
               }
               case 5: {
                    StoryRepository storyRepository = this.owner;
                    Intrinsics.f(storyRepository, "this$0");
                    List it = (List)o;
                    Intrinsics.f(it, "it");
                    Object object = storyRepository.assetMapper.mapList(it, null);
                    return object;
               }
          }
          // Reached for any kind outside 0 to 5, such as 6 or -1, which maps the list through the
          // banner mapper.
          StoryRepository storyRepository = this.owner;
          Intrinsics.f(storyRepository, "this$0");
          List it = (List)o;
          Intrinsics.f(it, "it");
          Object object = storyRepository.bannerMapper.mapList(it, null);
          return object;
     }
}
