/*
 * Builds the StoriesDatabase and hands out stores from it, chosen by id. Id 4 builds the database
 * itself from a Context through p.a, registering a chain of schema migrations. Ids 0 to 3 return
 * HistoryStore, ProfileStore, ChapterStore and PurchaseStore, and any other id returns SyncStore,
 * each taken from a StoriesDatabase that the provider supplies. Every path checks the
 * DateConverter module only for null.
 */
package app.provider;

import android.content.Context;

import app.story.db.ChapterStore;
import app.story.db.HistoryStore;
import app.story.db.ProfileStore;
import app.story.db.PurchaseStore;
import app.story.db.SyncStore;

import com.veltelio.after11pm.data.db.StoriesDatabase;

import app.db.DateConverter;

import dj.a_2;

import app.dispatch.p;
import app.dispatch.r_2;

import java.util.Objects;

import sj.h_2;

public final class DatabaseFactory implements a_2 {
    /**
     * Carries a StoriesDatabase for most ids but a Context for id 4, so the right provider must be
     * paired with each id.
     */
    public final a_2 provider;

    public final int id;
    public final DateConverter module;

    public DatabaseFactory(DateConverter dateConverter, a_2 provider, int i) {
        this.id = i;
        this.module = dateConverter;
        this.provider = provider;
    }

    /** For a provider that is not an a_2: its get is handed on. */
    public DatabaseFactory(DateConverter dateConverter, javax.inject.Provider provider, int i) {
        // Casting the method reference to a_2 makes it pick the a_2 constructor rather than this
        // one, and each get is forwarded to the wrapped provider.
        this(dateConverter, (a_2) provider::get, i);
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                DateConverter dateConverter = this.module;
                StoriesDatabase database = (StoriesDatabase) this.provider.get();
                Objects.requireNonNull(dateConverter);
                // The provider is called before the module check, so a null module still triggers
                // one provider call before the exception.
                h_2.f(database, "database");
                HistoryStore bannerDao = database.getBannerDao();
                // A null store fails at once with this message instead of at its first use.
                Objects.requireNonNull(bannerDao, "Cannot return null from a non-@Nullable @Provides method");
                return bannerDao;

            case 1:
                DateConverter dateConverter2 = this.module;
                StoriesDatabase database2 = (StoriesDatabase) this.provider.get();
                Objects.requireNonNull(dateConverter2);
                h_2.f(database2, "database");
                ProfileStore localNotificationDao = database2.getLocalNotificationDao();
                Objects.requireNonNull(localNotificationDao, "Cannot return null from a non-@Nullable @Provides method");
                return localNotificationDao;

            case 2:
                DateConverter dateConverter3 = this.module;
                StoriesDatabase database3 = (StoriesDatabase) this.provider.get();
                Objects.requireNonNull(dateConverter3);
                h_2.f(database3, "database");
                ChapterStore subItemDao = database3.getSubItemDao();
                Objects.requireNonNull(subItemDao, "Cannot return null from a non-@Nullable @Provides method");
                return subItemDao;

            case 3:
                DateConverter dateConverter4 = this.module;
                StoriesDatabase database4 = (StoriesDatabase) this.provider.get();
                Objects.requireNonNull(dateConverter4);
                h_2.f(database4, "database");
                PurchaseStore userDao = database4.getUserDao();
                Objects.requireNonNull(userDao, "Cannot return null from a non-@Nullable @Provides method");
                return userDao;

            case 4:
                DateConverter dateConverter5 = this.module;
                // Only this case takes a Context, which the database builder needs in place of an
                // existing database.
                Context context = (Context) this.provider.get();
                Objects.requireNonNull(dateConverter5);
                h_2.f(context, "context");
                // The name given here selects the stored database; a database built under another
                // name does not share data with this one.
                r_2.a_2 builder = p.a(context, StoriesDatabase.class, "StoriesDB");
                // The twelve steps link every version from 1 to 13 in adjacent pairs, so a store
                // at any of those versions has a path to 13 through them.
                builder.a(StoriesDatabase.MIGRATION_1_2, StoriesDatabase.MIGRATION_2_3, StoriesDatabase.MIGRATION_3_4,
                        StoriesDatabase.MIGRATION_4_5, StoriesDatabase.MIGRATION_5_6, StoriesDatabase.MIGRATION_6_7,
                        StoriesDatabase.MIGRATION_7_8, StoriesDatabase.MIGRATION_8_9, StoriesDatabase.MIGRATION_9_10,
                        StoriesDatabase.MIGRATION_10_11, StoriesDatabase.MIGRATION_11_12, StoriesDatabase.MIGRATION_12_13);
                builder.i = false;
                builder.j = true;
                // A new build runs on each get call; whether repeated calls share one database
                // depends on how the provider is scoped.
                return (StoriesDatabase) builder.b();

            default:
                // Reached by every id other than 0 to 4, including negatives.
                DateConverter dateConverter6 = this.module;
                StoriesDatabase database5 = (StoriesDatabase) this.provider.get();
                Objects.requireNonNull(dateConverter6);
                h_2.f(database5, "database");
                SyncStore productDetailDao = database5.getProductDetailDao();
                Objects.requireNonNull(productDetailDao, "Cannot return null from a non-@Nullable @Provides method");
                return productDetailDao;
        }
    }
}
