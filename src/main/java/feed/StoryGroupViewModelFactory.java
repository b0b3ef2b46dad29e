/*
 * Each get() call builds a new StoryGroupViewModel. It asks each of the seven stored providers for
 * its value and casts that value to the matching constructor parameter. The providers are held
 * untyped, so a provider wired to the wrong slot is only caught at get(), as a ClassCastException,
 * and not when the factory is built.
 */
package feed;

import app.di.factory.LoadGroupPagedUseCase;
import app.di.factory.LoadGroupStoriesUseCase;
import app.di.factory.UpdateUserUseCase;
import app.feed.viewmodel.StoryGroupViewModel;
import app.image.ImageScaleResolver;
import app.settings2.ContentSettings;
import billing.BillingFlow;
import connectivity.ConnectivityProvider;

/**
 * Builds a new story-group view model from its seven providers, in the view model's parameter order.
 */
public final class StoryGroupViewModelFactory implements dj.a_2<StoryGroupViewModel> {
    private final dj.a_2 updateUser, fetchGroup, subscribeGroup, connectivity, imageScaleResolver, contentSettings, billingFlow;

    public StoryGroupViewModelFactory(dj.a_2 updateUser, dj.a_2 fetchGroup, dj.a_2 subscribeGroup, dj.a_2 connectivity,
            dj.a_2 imageScaleResolver, dj.a_2 contentSettings, dj.a_2 billingFlow) {
        this.updateUser = updateUser;
        this.fetchGroup = fetchGroup;
        this.subscribeGroup = subscribeGroup;
        this.connectivity = connectivity;
        this.imageScaleResolver = imageScaleResolver;
        this.contentSettings = contentSettings;
        this.billingFlow = billingFlow;
    }

    @Override
    public StoryGroupViewModel get() {
        // Every call asks each provider again, so whether two view models share a dependency
        // depends on that provider. The argument's position decides its type, not the field's
        // name: fetchGroup becomes LoadGroupStoriesUseCase and subscribeGroup becomes
        // LoadGroupPagedUseCase.
        return new StoryGroupViewModel((UpdateUserUseCase) updateUser.get(), (LoadGroupStoriesUseCase) fetchGroup.get(),
                (LoadGroupPagedUseCase) subscribeGroup.get(), (ConnectivityProvider) connectivity.get(),
                (ImageScaleResolver) imageScaleResolver.get(), (ContentSettings) contentSettings.get(),
                (BillingFlow) billingFlow.get());
    }
}
