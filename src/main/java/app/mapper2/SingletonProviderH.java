/*
 * Returns a new ChatItemMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderH implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderH INSTANCE = new SingletonProviderH();
  }

  @Override
  public final Object get() {
    return new ChatItemMapper();
  }
}
