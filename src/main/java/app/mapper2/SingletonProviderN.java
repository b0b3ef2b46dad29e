/*
 * Returns a new NavigationItemMapper per get call; InstanceHolder.INSTANCE keeps one lazily
 * created provider.
 */
package app.mapper2;

public final class SingletonProviderN implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderN INSTANCE = new SingletonProviderN();
  }

  @Override
  public final Object get() {
    return new NavigationItemMapper();
  }
}
