/*
 * Returns a new BannerMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderQ implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderQ INSTANCE = new SingletonProviderQ();
  }

  @Override
  public final Object get() {
    return new BannerMapper();
  }
}
