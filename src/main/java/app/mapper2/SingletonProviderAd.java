/*
 * Returns a new ItemPreviewMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderAd implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderAd INSTANCE = new SingletonProviderAd();
  }

  @Override
  public final Object get() {
    return new ItemPreviewMapper();
  }
}
