/*
 * Returns a new SequenceItemMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderP implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderP INSTANCE = new SingletonProviderP();
  }

  @Override
  public final Object get() {
    return new SequenceItemMapper();
  }
}
