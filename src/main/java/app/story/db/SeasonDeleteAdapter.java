/*
 * Binds a ChapterEntity's id to the single placeholder of a delete by id on the seasons table. A
 * null id is bound through E, and so the delete matches no row.
 */
package app.story.db;

import app.dispatch.i_2;
import app.dispatch.r_2;
import app.story.entity.ChapterEntity;
import n1.f_2;

public final class SeasonDeleteAdapter extends i_2 {

    public SeasonDeleteAdapter(r_2 database) {
        super(database);
    }

    @Override
    public final void d(f_2 database, final Object value) {
        ChapterEntity entity = (ChapterEntity) value;
        if (entity.id == null) {
            database.E(1);
        } else {
            database.t(1, entity.id);
        }
    }

    @Override
    public final String b() {
        return "DELETE FROM `seasons` WHERE `id` = ?";
    }
}
