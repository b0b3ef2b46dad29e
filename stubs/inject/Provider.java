// Stands in for the name the activity component's dependency wrapper (app/di/AppComponent) gives
// javax.inject.Provider: it is each of the other names the factories take (dj.a_2 and through it
// di.Provider, app.inject.InstanceProvider).
package inject;

public interface Provider<T> extends dj.a_2<T> {
}
