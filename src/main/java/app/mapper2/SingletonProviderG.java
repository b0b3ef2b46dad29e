/*
 * Returns a new NotificationMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderG implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderG INSTANCE = new SingletonProviderG();
  }

  @Override
  public final Object get() {
    return new NotificationMapper();
  }
}
