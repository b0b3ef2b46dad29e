/*
 * Serves as one function object for several steps of the story repository's reactive chains, with
 * the kind given at construction choosing the step. Four of the six paths convert a list through
 * one of the repository's list mappers, kind 2 maps a single story detail, and kind 1 turns a
 * fetched feed into a Completable that stores its content groups in the local data source. Each
 * call reads the mapper or data source from the repository when apply runs, not at construction.
 */
package app.repository;

import relation.StoryDetail;

import app.di2.SaveContentGroupsAction;
import app.di2.StoriesRepository;

import com.veltelio.after11pm.data.api.models.feed.ContentGroupApiModel;
import com.veltelio.after11pm.data.api.models.feed.FeedApiModel;

import io.reactivex.rxjava3.core.Completable;
import functional.Mapper;

import java.util.List;
import java.util.Objects;

import sj.Intrinsics;

public final class FeedMapper implements Mapper {
     public final int kind;
     public final StoryRepository owner;

     public FeedMapper(StoryRepository storyRepository, int n) {
          this.kind = n;
          this.owner = storyRepository;
     }

     // Each kind is a separate mapping step of the story repository
     @Override
     public final Object apply(Object o) {
          switch (this.kind) {
               case 0: {
                    StoryRepository storyRepository = this.owner;
                    Intrinsics.f(storyRepository, "this$0");
                    // The input must be a List; any other type fails here with a
                    // ClassCastException.
                    List it = (List)o;
                    Intrinsics.f(it, "it");
                    // The second argument to mapList is null in every list case of this method.
                    Object object = storyRepository.localNotificationMapper.mapList(it, null);
                    return object;
               }
               case 1: {
                    StoryRepository storyRepository = this.owner;
                    Intrinsics.f(storyRepository, "this$0");
                    FeedApiModel it = (FeedApiModel)o;
                    Intrinsics.f(it, "it");
                    StoriesRepository storiesRepository = storyRepository.localDataSource;
                    List<ContentGroupApiModel> list = it.items;
                    // If the repository has no local data source, this throws NullPointerException
                    // when apply runs, before any save action is built.
                    Objects.requireNonNull(storiesRepository);
                    Intrinsics.f(list, "items");
                    SaveContentGroupsAction saveContentGroupsAction = new SaveContentGroupsAction(storiesRepository, list);
                    // Completable.fromAction defers the action, so nothing is stored until the
                    // Completable is subscribed, and each subscription runs the save again with
                    // the same items list.
                    return Completable.fromAction(saveContentGroupsAction::invoke);
               }
               case 2: {
                    StoryRepository storyRepository = this.owner;
                    Intrinsics.f(storyRepository, "this$0");
                    StoryDetail it = (StoryDetail)o;
                    Intrinsics.f(it, "it");
                    Object obj2 = storyRepository.storyDetailsMapper.map(it);
                    return obj2;
               }
               case 3: {
                    StoryRepository storyRepository = this.owner;
                    Intrinsics.f(storyRepository, "this$0");
                    List it = (List)o;
                    Intrinsics.f(it, "it");
                    Object object = storyRepository.storiesMapper.mapList(it, null);
                    return object;
               }
               case 4: {
                    StoryRepository storyRepository = this.owner;
                    Intrinsics.f(storyRepository, "this$0");
                    List it = (List)o;
                    Intrinsics.f(it, "it");
                    Object object = storyRepository.chatChoiceHistoryMapper.mapList(it, null);
                    return object;
               }
          }
          // Reached for kind 3's neighbours that have no case of their own, such as 5 or -1. It
          // does the same stories mapping as kind 3.
          StoryRepository storyRepository = this.owner;
          Intrinsics.f(storyRepository, "this$0");
          List it = (List)o;
          Intrinsics.f(it, "it");
          Object object = storyRepository.storiesMapper.mapList(it, null);
          return object;
     }
}
