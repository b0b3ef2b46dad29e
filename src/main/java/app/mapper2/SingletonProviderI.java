/*
 * Returns a new ChoiceMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderI implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderI INSTANCE = new SingletonProviderI();
  }

  @Override
  public final Object get() {
    return new ChoiceMapper();
  }
}
