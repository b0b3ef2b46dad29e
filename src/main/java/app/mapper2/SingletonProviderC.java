/*
 * Returns a new AssetApiModelMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderC implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderC INSTANCE = new SingletonProviderC();
  }

  @Override
  public final Object get() {
    return new AssetApiModelMapper();
  }
}
