package wiring;

import app.di.factory.LoadStoryUseCase;
import app.di.factory.ResourceCleanupUseCase;
import app.di.factory.StoryFilterUseCase;
import app.di.factory.UpdateUserUseCase;
import app.di.factory.UserRatedUseCase;

import app.mapper3.ViewShortStoryMapper;

import app.image.ImageScaleResolver;

import billing.BillingFlow;

import storydetail.StoryDetailsViewModel;

import settings.SettingsPresenter;

import tracking.Analytics;

/**
 * The activity component's five-provider factory: cases 2 and 3 of the merged
 * app.mapper2.AppServiceProvider, whose other cases are the root component's.
 */
public final class FiveArgumentFactory implements dj.a_2 {
  public final int kind;

  public final dj.a_2 firstProvider;

  public final dj.a_2 secondProvider;

  public final dj.a_2 thirdProvider;

  public final dj.a_2 fourthProvider;

  public final Object lastDependency;

  public FiveArgumentFactory(dj.a_2 firstProvider,
      dj.a_2 secondProvider, dj.a_2 thirdProvider,
      dj.a_2 fourthProvider, dj.a_2 fifthProvider, int kind) {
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
    switch (kind) {
      case 2: return new StoryDetailsViewModel((UpdateUserUseCase) firstProvider.get(),
 (StoryFilterUseCase) secondProvider.get(), (LoadStoryUseCase) thirdProvider.get(), (ViewShortStoryMapper) fourthProvider.get(),
 (ImageScaleResolver) ((dj.a_2) lastDependency).get());
      default: return new SettingsPresenter((UpdateUserUseCase) firstProvider.get(),
 (ResourceCleanupUseCase) secondProvider.get(), (Analytics) thirdProvider.get(), (UserRatedUseCase) fourthProvider.get(),
 (BillingFlow) ((dj.a_2) lastDependency).get());
    }
  }
}
