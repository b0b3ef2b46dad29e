/*
 * Returns a new UserMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderAe implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderAe INSTANCE = new SingletonProviderAe();
  }

  @Override
  public final Object get() {
    return new UserMapper();
  }
}
