/*
 * Returns a new ContentGroupItemMapper on each get call; InstanceHolder.INSTANCE keeps one lazily
 * created provider.
 */
package app.mapper2;

public final class SingletonProviderR implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderR INSTANCE = new SingletonProviderR();
  }

  @Override
  public final Object get() {
    return new ContentGroupItemMapper();
  }
}
