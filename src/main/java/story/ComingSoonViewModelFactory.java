/*
 * Each get() call creates a new StoryPresenter by asking its six stored providers for their values
 * and casting each one to the presenter's matching parameter type. Position, not name, decides the
 * argument: subscribeStory is cast to LoadStoryDetailsUseCase and fetchStory to
 * LoadStoryScaleUseCase.
 */
package story;

import app.di.factory.LoadStoryDetailsUseCase;
import app.di.factory.LoadStoryScaleUseCase;
import app.di.factory.SetStoryPreviewUseCase;
import app.di.factory.UpdateUserUseCase;
import app.image.ImageScaleResolver;
import app.image.ResourceManager;
import app.story3.StoryPresenter;

/**
 * Builds a new coming-soon presenter from its six providers, in its parameter order.
 */
public final class ComingSoonViewModelFactory implements dj.a_2<StoryPresenter> {
    private final dj.a_2 updateUser, subscribeStory, fetchStory, updatePreview, imageScaleResolver, resourceManager;

    public ComingSoonViewModelFactory(dj.a_2 updateUser, dj.a_2 subscribeStory, dj.a_2 fetchStory, dj.a_2 updatePreview,
            dj.a_2 imageScaleResolver, dj.a_2 resourceManager) {
        this.updateUser = updateUser;
        this.subscribeStory = subscribeStory;
        this.fetchStory = fetchStory;
        this.updatePreview = updatePreview;
        this.imageScaleResolver = imageScaleResolver;
        this.resourceManager = resourceManager;
    }

    @Override
    public StoryPresenter get() {
        // A provider that returns the wrong type throws ClassCastException here, not when the
        // factory is built.
        return new StoryPresenter((UpdateUserUseCase) updateUser.get(), (LoadStoryDetailsUseCase) subscribeStory.get(),
                (LoadStoryScaleUseCase) fetchStory.get(), (SetStoryPreviewUseCase) updatePreview.get(),
                (ImageScaleResolver) imageScaleResolver.get(), (ResourceManager) resourceManager.get());
    }
}
