// Stands in for the minified name the sources give androidx.room.migration.AutoMigrationSpec.
package k1;

import androidx.room.migration.AutoMigrationSpec;

public interface a_2 extends AutoMigrationSpec {
}
