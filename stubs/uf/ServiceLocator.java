// Stands in for the minified name the sources give com.google.firebase.FirebaseApp in its component
// lookup (FirebaseApp.getInstance().get(cls)): the default app holds the one component the sources
// ask it for, Dynamic Links under its minified name og.OpenRequestAction, built on the library's
// instance.
package uf;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import og.OpenRequestAction;

public final class ServiceLocator {
    private static ServiceLocator instance;

    private final OpenRequestAction dynamicLinks = new OpenRequestAction(FirebaseDynamicLinks.getInstance());

    private ServiceLocator() {
    }

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    public <T> T get(Class<T> component) {
        if (component == OpenRequestAction.class) {
            return component.cast(dynamicLinks);
        }
        throw new IllegalArgumentException("No component registered for " + component.getName());
    }
}
