/*
 * Returns a new AssetDomainMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderF implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderF INSTANCE = new SingletonProviderF();
  }

  @Override
  public final Object get() {
    return new AssetDomainMapper();
  }
}
