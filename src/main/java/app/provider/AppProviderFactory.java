package app.provider;

import adapter.EnumAdapter;
import adapter.ValueEnumAdapter;

import ai.x_2;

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

/**
 * Id 0 returns the Application held by an AppHolder. Every other id builds an x_2 and expects the
 * module to be an ImageLoader. A module of the wrong type throws ClassCastException.
 */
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
        switch (this.id) {
            case 0:
                AppHolder appHolder = (AppHolder) this.module;
                application = appHolder.application;
                // Throws NullPointerException with this message rather than handing a null
                // Application to callers.
                Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                return application;
            default:
                ImageLoader imageLoader = (ImageLoader) this.module;
                Objects.requireNonNull(imageLoader);
                x_2.a_2 builder = new x_2.a_2();
                // Polymorphic content groups, selected by their "contentType" label
                List labels = Collections.emptyList();
                List subtypes = Collections.emptyList();
                // Each label is checked against those added so far before it is appended, so a
                // repeated label throws IllegalArgumentException when this is provided. Labels and
                // classes are appended in lockstep: the label at index i pairs with the class at
                // index i. Reordering only one list mismatches them.
                if (labels.contains("banner_group")) {
                    throw new IllegalArgumentException("Labels must be unique.");
                }
                ArrayList arrayList = new ArrayList(labels);
                arrayList.add("banner_group");
                ArrayList arrayList2 = new ArrayList(subtypes);
                arrayList2.add(ContentGroupApiModel.Banner.class);
                if (arrayList.contains("story_group")) {
                    throw new IllegalArgumentException("Labels must be unique.");
                }
                ArrayList arrayList3 = new ArrayList(arrayList);
                arrayList3.add("story_group");
                ArrayList arrayList4 = new ArrayList(arrayList2);
                arrayList4.add(ContentGroupApiModel.Story.class);
                if (arrayList3.contains("reading_list")) {
                    throw new IllegalArgumentException("Labels must be unique.");
                }
                ArrayList arrayList5 = new ArrayList(arrayList3);
                arrayList5.add("reading_list");
                ArrayList arrayList6 = new ArrayList(arrayList4);
                arrayList6.add(ContentGroupApiModel.ReadingList.class);
                if (arrayList5.contains("coming_soon")) {
                    throw new IllegalArgumentException("Labels must be unique.");
                }
                ArrayList arrayList7 = new ArrayList(arrayList5);
                arrayList7.add("coming_soon");
                ArrayList arrayList8 = new ArrayList(arrayList6);
                arrayList8.add(ContentGroupApiModel.ComingSoon.class);
                if (arrayList7.contains("ads")) {
                    throw new IllegalArgumentException("Labels must be unique.");
                }
                ArrayList arrayList9 = new ArrayList(arrayList7);
                arrayList9.add("ads");
                ArrayList arrayList10 = new ArrayList(arrayList8);
                arrayList10.add(ContentGroupApiModel.Ad.class);
                // Both lists are passed in matching order, together with the "contentType" key.
                // Five labels pair with five ContentGroupApiModel subtypes.
                builder.a(new bi.b_2<>(ContentGroupApiModel.class, "contentType", arrayList9, arrayList10, null));
                builder.b(Date.class, new bi.c_2());
                // Every enum type gets its own adapter instance. The constructor argument used for
                // each type is part of that pairing and must move with it.
                builder.b(NavigationTransitionApiModel.TransitionType.class, new ValueEnumAdapter(0));
                builder.b(ChatItemApiModel.ChatItemType.class, new EnumAdapter(0));
                builder.b(NoteItemApiModel.NoteItemType.class, new EnumAdapter(1));
                builder.b(SequenceItemApiModel.SequenceItemType.class, new ValueEnumAdapter(1));
                builder.b(SubItemApiModel.SubItemType.class, new EnumAdapter(2));
                return new x_2(builder);
        }
    }
}
