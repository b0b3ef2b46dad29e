/*
 * Returns one store from a StoriesDatabase, chosen by id: 0 ContentStore, 1 SettingsStore, 2
 * LibraryStore, 3 ProductStore, 4 ReadingStore, 5 TagStore, and any other id DraftStore. Each get
 * call asks the provider for the database, checks the DateConverter module only for null, and
 * rejects a null store with a fixed message. Getter names on the database need not match the
 * returned store types, so the mapping above follows the declared types.
 */
package app.provider;

import app.story.db.ContentStore;
import app.story.db.DraftStore;
import app.story.db.LibraryStore;
import app.story.db.ProductStore;
import app.story.db.ReadingStore;
import app.story.db.SettingsStore;
import app.story.db.TagStore;

import com.veltelio.after11pm.data.db.StoriesDatabase;

import app.db.DateConverter;

import dj.a_2;

import java.util.Objects;

import sj.h_2;

public final class DaoFactory implements a_2 {
    /**
     * Expected to yield a StoriesDatabase; any other object fails the cast in every case.
     */
    public final a_2 provider;

    public final int id;
    public final DateConverter module;

    public DaoFactory(DateConverter dateConverter, a_2 provider, int i) {
        this.id = i;
        this.module = dateConverter;
        this.provider = provider;
    }

    /** For a provider that is not an a_2: its get is handed on. */
    public DaoFactory(DateConverter dateConverter, javax.inject.Provider provider, int i) {
        // The cast gives the method reference its target type, so this calls the a_2 constructor
        // instead of itself, and each later get is forwarded to the wrapped provider.
        this(dateConverter, (a_2) provider::get, i);
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // The provider is called before the module is checked, so a null module still
                // costs one provider call before the NullPointerException.
                DateConverter dateConverter = this.module;
                StoriesDatabase database = (StoriesDatabase) this.provider.get();
                Objects.requireNonNull(dateConverter);
                h_2.f(database, "database");
                ContentStore assetDao = database.getAssetDao();
                // Failing here with the message keeps a null store from surfacing later at its
                // first use.
                Objects.requireNonNull(assetDao, "Cannot return null from a non-@Nullable @Provides method");
                return assetDao;

            case 1:
                DateConverter dateConverter2 = this.module;
                StoriesDatabase database2 = (StoriesDatabase) this.provider.get();
                Objects.requireNonNull(dateConverter2);
                h_2.f(database2, "database");
                SettingsStore episodeDao = database2.getEpisodeDao();
                Objects.requireNonNull(episodeDao, "Cannot return null from a non-@Nullable @Provides method");
                return episodeDao;

            case 2:
                DateConverter dateConverter3 = this.module;
                StoriesDatabase database3 = (StoriesDatabase) this.provider.get();
                Objects.requireNonNull(dateConverter3);
                h_2.f(database3, "database");
                LibraryStore chatDao = database3.getChatDao();
                Objects.requireNonNull(chatDao, "Cannot return null from a non-@Nullable @Provides method");
                return chatDao;

            case 3:
                DateConverter dateConverter4 = this.module;
                StoriesDatabase database4 = (StoriesDatabase) this.provider.get();
                Objects.requireNonNull(dateConverter4);
                h_2.f(database4, "database");
                ProductStore purchaseDao = database4.getPurchaseDao();
                Objects.requireNonNull(purchaseDao, "Cannot return null from a non-@Nullable @Provides method");
                return purchaseDao;

            case 4:
                DateConverter dateConverter5 = this.module;
                StoriesDatabase database5 = (StoriesDatabase) this.provider.get();
                Objects.requireNonNull(dateConverter5);
                h_2.f(database5, "database");
                ReadingStore navigationDao = database5.getNavigationDao();
                Objects.requireNonNull(navigationDao, "Cannot return null from a non-@Nullable @Provides method");
                return navigationDao;

            case 5:
                DateConverter dateConverter6 = this.module;
                StoriesDatabase database6 = (StoriesDatabase) this.provider.get();
                Objects.requireNonNull(dateConverter6);
                h_2.f(database6, "database");
                TagStore effectDao = database6.getEffectDao();
                Objects.requireNonNull(effectDao, "Cannot return null from a non-@Nullable @Provides method");
                return effectDao;

            // Covers every id other than 0 to 5, including negatives, so a mistyped id silently
            // yields a DraftStore.
            default:
                DateConverter dateConverter7 = this.module;
                StoriesDatabase database7 = (StoriesDatabase) this.provider.get();
                Objects.requireNonNull(dateConverter7);
                h_2.f(database7, "database");
                DraftStore relationDao = database7.getRelationDao();
                Objects.requireNonNull(relationDao, "Cannot return null from a non-@Nullable @Provides method");
                return relationDao;
        }
    }
}
