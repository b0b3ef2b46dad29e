/*
 * Returns a new ContentGroupMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderT implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderT INSTANCE = new SingletonProviderT();
  }

  @Override
  public final Object get() {
    return new ContentGroupMapper();
  }
}
