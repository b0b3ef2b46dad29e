// Stands in for the minified name the sources give javax.inject.Provider (a provider of one value).
// It extends the other names the sources give the same type (di.Provider, and through it
// app.inject.InstanceProvider), so the providers made under this name can be handed wherever the
// sources hand them.
package dj;

public interface a_2<T> extends javax.inject.Provider<T>, di.Provider<T> {
}
