// Stands in for the minified name the sources give androidx.room.DatabaseConfiguration: it wraps the
// configuration Room passes to createOpenHelper; its fields stand for the configuration's
// (a = sqliteOpenHelperFactory, wrapped as n1.c_2.Factory; b = context; c = name).
package app.dispatch;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

public final class g_2 {
    public final DatabaseConfiguration configuration;
    public final n1.c_2.Factory a;
    public final Context b;
    public final String c;

    public g_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = new n1.c_2.Factory(configuration.sqliteOpenHelperFactory);
        this.b = configuration.context;
        this.c = configuration.name;
    }
}
