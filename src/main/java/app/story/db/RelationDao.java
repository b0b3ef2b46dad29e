/*
 * Inserts single rows into four relation tables, each through its own INSERT OR IGNORE helper
 * built once in the constructor on the shared database. Every method follows the same shape:
 * database.b(), database.c(), the helper's g() with the given object, database.q() only if g()
 * returns normally, and database.l() in finally. Because of OR IGNORE, a row that breaks a
 * constraint on its table is skipped rather than raising an error.
 */
package app.story.db;

import app.ids.AssetInfo;
import app.ids.BannerGroupRef;
import app.ids.StoryGroupRef;
import app.ids.UserEpisodeRef;

public final class RelationDao implements SyncStore {

    public final j1.r_2 database;

    public final BannerGroupInsert bannerGroupInsert;

    public final StoryGroupInsert storyGroupInsert;

    public final UserEpisodeItemInsert userEpisodeItemInsert;

    public final AssetEpisodeInsert assetEpisodeInsert;

    public RelationDao(j1.r_2 database) {
        super();
        this.database = database;
        this.bannerGroupInsert = new BannerGroupInsert(database);
        this.storyGroupInsert = new StoryGroupInsert(database);
        this.userEpisodeItemInsert = new UserEpisodeItemInsert(database);
        this.assetEpisodeInsert = new AssetEpisodeInsert(database);
    }

    @Override
    public void insertAssetEpisodeRelation(AssetInfo relation) {
        database.b();
        database.c();
        try {
            assetEpisodeInsert.g(relation);
            database.q();
        } finally {
            database.l();
        }
    }

    @Override
    public void insertStoryGroupRelation(StoryGroupRef relation) {
        database.b();
        database.c();
        try {
            storyGroupInsert.g(relation);
            database.q();
        } finally {
            database.l();
        }
    }

    @Override
    public void insertUserEpisodeRelation(UserEpisodeRef relation) {
        database.b();
        database.c();
        try {
            userEpisodeItemInsert.g(relation);
            database.q();
        } finally {
            database.l();
        }
    }

    @Override
    public void insertBannerGroupRelation(BannerGroupRef relation) {
        database.b();
        database.c();
        try {
            bannerGroupInsert.g(relation);
            database.q();
        } finally {
            database.l();
        }
    }
}
