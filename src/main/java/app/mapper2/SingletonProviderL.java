/*
 * Returns a new ShortStoryMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderL implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderL INSTANCE = new SingletonProviderL();
  }

  @Override
  public final Object get() {
    return new ShortStoryMapper();
  }
}
