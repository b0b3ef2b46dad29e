// Stands in for the name the sources give javax.inject.Provider in app/di2 (RootFactory and
// SwitchingProvider): a provider of one value. di.Provider and dj.a_2, the names other files give
// the same type, extend it.
package app.inject;

public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
