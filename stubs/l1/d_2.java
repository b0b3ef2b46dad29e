// Stands in for the minified name the sources give androidx.room.util.TableInfo: it wraps a TableInfo
// (built from the wrapped columns, foreign keys and indices, or read from the database by a), and
// equals / hashCode / toString hand on to it. Nested a_2 stands in for TableInfo.Column, b_2 for
// TableInfo.ForeignKey, d_3 for TableInfo.Index.
package l1;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class d_2 {
    public final TableInfo info;

    private d_2(TableInfo info) {
        this.info = info;
    }

    public d_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_3> indices) {
        Map<String, TableInfo.Column> tableColumns = new HashMap<>(columns.size());
        for (Map.Entry<String, a_2> column : columns.entrySet()) {
            tableColumns.put(column.getKey(), column.getValue().column);
        }
        Set<TableInfo.ForeignKey> tableForeignKeys = new HashSet<>(foreignKeys.size());
        for (b_2 foreignKey : foreignKeys) {
            tableForeignKeys.add(foreignKey.foreignKey);
        }
        Set<TableInfo.Index> tableIndices = new HashSet<>(indices.size());
        for (d_3 index : indices) {
            tableIndices.add(index.index);
        }
        this.info = new TableInfo(name, tableColumns, tableForeignKeys, tableIndices);
    }

    public static d_2 a(n1.b_2 db, String tableName) {
        return new d_2(TableInfo.read(db.database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && info.equals(((d_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    /**
     * a_2 declares no equals or hashCode, so two a_2 wrappers of matching columns compare unequal
     * in this stub, unlike TableInfo.Column, which compares by value; comparing whole tables is
     * unaffected, since d_2 compares the wrapped TableInfo, whose columns are the library's own
     * Column objects.
     */
    public static final class a_2 {
        public final TableInfo.Column column;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static final class b_2 {
        public final TableInfo.ForeignKey foreignKey;

        public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof b_2 && foreignKey.equals(((b_2) other).foreignKey);
        }

        @Override
        public int hashCode() {
            return foreignKey.hashCode();
        }
    }

    public static final class d_3 {
        public final TableInfo.Index index;

        public d_3(String name, boolean unique, List<String> columns, List<String> orders) {
            this.index = new TableInfo.Index(name, unique, columns, orders);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof d_3 && index.equals(((d_3) other).index);
        }

        @Override
        public int hashCode() {
            return index.hashCode();
        }
    }
}
