// Stands in for the minified name the sources give javax.inject.Provider (a provider of one value).
package dj;

public interface a_2<T> extends javax.inject.Provider<T> {
}
