/*
 * Returns a new BannerGroupMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderM implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderM INSTANCE = new SingletonProviderM();
  }

  @Override
  public final Object get() {
    return new BannerGroupMapper();
  }
}
