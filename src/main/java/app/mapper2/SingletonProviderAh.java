/*
 * Returns a new ReadingListMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderAh implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderAh INSTANCE = new SingletonProviderAh();
  }

  @Override
  public final Object get() {
    return new ReadingListMapper();
  }
}
