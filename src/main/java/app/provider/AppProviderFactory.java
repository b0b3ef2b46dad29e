/*
 * Supplies one of two objects chosen by id. Id 0 returns the Application held by an AppHolder
 * module and rejects a null one. Any other id treats the module as an ImageLoader, checks it only
 * for null, and builds an x_2 whose builder is given JSON adapters for feed content groups, dates
 * and several story item enums.
 */
package app.provider;

import adapter.EnumAdapter;
import adapter.ValueEnumAdapter;

import ai.x_2;

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import android.app.Application;

import com.veltelio.after11pm.data.api.models.feed.ContentGroupApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.NavigationTransitionApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.content.ChatItemApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.content.NoteItemApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.content.SequenceItemApiModel;
import com.veltelio.after11pm.data.api.models.story.episode.content.SubItemApiModel;

import dj.a_2;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class AppProviderFactory implements a_2 {
    public final int id;
    public final Object module;

    public AppProviderFactory(Object obj, int i) {
        this.id = i;
        this.module = obj;
    }

    @Override
    public final Object get() {
        Application application;
        // The module is cast per case, so an id that does not match the module's real type throws
        // ClassCastException.
        switch (this.id) {
            case 0:
                AppHolder appHolder = (AppHolder) this.module;
                application = appHolder.getApplication();
                // A null Application fails here with this message rather than reaching callers.
                Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                return application;
            default:
                ImageLoader imageLoader = (ImageLoader) this.module;
                Objects.requireNonNull(imageLoader);
                x_2.a_2 builder = new x_2.a_2();
                // Polymorphic content groups, selected by their "contentType" label
                // Five labels pair with five ContentGroupApiModel subtypes.
                builder.a(PolymorphicJsonAdapterFactory.of(ContentGroupApiModel.class, "contentType")
                        .withSubtype(ContentGroupApiModel.Banner.class, "banner_group")
                        .withSubtype(ContentGroupApiModel.Story.class, "story_group")
                        .withSubtype(ContentGroupApiModel.ReadingList.class, "reading_list")
                        .withSubtype(ContentGroupApiModel.ComingSoon.class, "coming_soon")
                        .withSubtype(ContentGroupApiModel.Ad.class, "ads"));
                // Each type gets its own adapter instance registered through b; the integer passed
                // to EnumAdapter and ValueEnumAdapter picks behaviour defined in those classes.
                builder.b(Date.class, new bi.c_2());
                builder.b(NavigationTransitionApiModel.TransitionType.class, new ValueEnumAdapter(0));
                builder.b(ChatItemApiModel.ChatItemType.class, new EnumAdapter(0));
                builder.b(NoteItemApiModel.NoteItemType.class, new EnumAdapter(1));
                builder.b(SequenceItemApiModel.SequenceItemType.class, new ValueEnumAdapter(1));
                builder.b(SubItemApiModel.SubItemType.class, new EnumAdapter(2));
                // A new x_2 is built on every call, so adapters registered here are not shared
                // between results.
                return builder.build();
        }
    }
}
