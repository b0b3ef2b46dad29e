/*
 * Returns a new ChatItemUiMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderB implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderB INSTANCE = new SingletonProviderB();
  }

  @Override
  public final Object get() {
    return new ChatItemUiMapper();
  }
}
