/*
 * Returns a new TitleMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderU implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderU INSTANCE = new SingletonProviderU();
  }

  @Override
  public final Object get() {
    return new TitleMapper();
  }
}
