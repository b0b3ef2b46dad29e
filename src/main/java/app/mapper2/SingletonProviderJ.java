/*
 * Returns a new LabelMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderJ implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderJ INSTANCE = new SingletonProviderJ();
  }

  @Override
  public final Object get() {
    return new LabelMapper();
  }
}
