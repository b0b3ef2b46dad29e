/*
 * Returns a new EffectMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderA implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderA INSTANCE = new SingletonProviderA();
  }

  @Override
  public final Object get() {
    return new EffectMapper();
  }
}
