package app.provider;

import adapter.EnumAdapter;
import adapter.ValueEnumAdapter;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import android.app.Application;

import com.veltelio.after11pm.data.api.models.feed.ContentGroupApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.NavigationTransitionApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.content.ChatItemApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.content.NoteItemApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.content.SequenceItemApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.content.SubItemApiModel;

import javax.inject.Provider;

import image.ImageLoader;

import java.util.Date;
import java.util.Objects;

/**
 * Id 0 returns the Application held by an AppHolder. Every other id builds a Moshi and expects the
 * module to be an ImageLoader. A module of the wrong type throws ClassCastException.
 */
public final class AppProviderFactory implements Provider {
    public final int id;
    public final Object module;

    public AppProviderFactory(Object obj, int i) {
        this.id = i;
        this.module = obj;
    }

    @Override
    public final Object get() {
        Application application;
        switch (this.id) {
            case 0:
                AppHolder appHolder = (AppHolder) this.module;
                application = appHolder.getApplication();
                // Throws NullPointerException with this message rather than handing a null
                // Application to callers.
                Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                return application;
            default:
                ImageLoader imageLoader = (ImageLoader) this.module;
                Objects.requireNonNull(imageLoader);
                Moshi.Builder builder = new Moshi.Builder();
                // Polymorphic content groups, selected by their "contentType" label
                builder.add(PolymorphicJsonAdapterFactory.of(ContentGroupApiModel.class, "contentType")
                        .withSubtype(ContentGroupApiModel.Banner.class, "banner_group")
                        .withSubtype(ContentGroupApiModel.Story.class, "story_group")
                        .withSubtype(ContentGroupApiModel.ReadingList.class, "reading_list")
                        .withSubtype(ContentGroupApiModel.ComingSoon.class, "coming_soon")
                        .withSubtype(ContentGroupApiModel.Ad.class, "ads"));
                builder.add(Date.class, new Rfc3339DateJsonAdapter());
                // Every enum type gets its own adapter instance. The constructor argument used for
                // each type is part of that pairing and must move with it.
                builder.add(NavigationTransitionApiModel.TransitionType.class, new ValueEnumAdapter(0));
                builder.add(ChatItemApiModel.ChatItemType.class, new EnumAdapter(0));
                builder.add(NoteItemApiModel.NoteItemType.class, new EnumAdapter(1));
                builder.add(SequenceItemApiModel.SequenceItemType.class, new ValueEnumAdapter(1));
                builder.add(SubItemApiModel.SubItemType.class, new EnumAdapter(2));
                return builder.build();
        }
    }
}
