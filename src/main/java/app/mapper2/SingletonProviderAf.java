/*
 * Returns a new ChatChoiceMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderAf implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderAf INSTANCE = new SingletonProviderAf();
  }

  @Override
  public final Object get() {
    return new ChatChoiceMapper();
  }
}
