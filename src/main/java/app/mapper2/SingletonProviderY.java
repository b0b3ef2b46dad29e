/*
 * Returns a new SubItemDetailsMapper per get call; InstanceHolder.INSTANCE keeps one lazily
 * created provider.
 */
package app.mapper2;

public final class SingletonProviderY implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderY INSTANCE = new SingletonProviderY();
  }

  @Override
  public final Object get() {
    return new SubItemDetailsMapper();
  }
}
