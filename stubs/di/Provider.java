// Stands in for the name the sources give javax.inject.Provider in app/config/SwitchingProvider
// (a provider of one value). It extends app.inject.InstanceProvider, the name app/di2 gives the
// same type, and dj.a_2 extends it.
package di;

public interface Provider<T> extends app.inject.InstanceProvider<T> {
}
