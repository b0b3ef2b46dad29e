/*
 * Returns a new SubItemMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderX implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderX INSTANCE = new SingletonProviderX();
  }

  @Override
  public final Object get() {
    return new SubItemMapper();
  }
}
