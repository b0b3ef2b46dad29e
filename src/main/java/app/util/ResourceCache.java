/*
 * One shared instance keeps values by name in an r.e created with 20; put skips null names
 * entirely.
 */
package app.util;

public final class ResourceCache {
    public static final ResourceCache INSTANCE = new ResourceCache();
    public final r.e<String, o2.h_2> cache = new r.e<>(20);

    public final void put(String name, o2.h_2 value) {
        // A null name returns before the cache is touched, so the value is dropped.
        if (name == null) {
            return;
        }
        cache.c(name, value);
    }
}
