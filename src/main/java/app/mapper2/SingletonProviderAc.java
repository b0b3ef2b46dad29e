/*
 * Returns a new NoteApiMapper per get call; InstanceHolder.INSTANCE keeps one lazily created
 * provider.
 */
package app.mapper2;

public final class SingletonProviderAc implements dj.a_2 {
  public static final class InstanceHolder {
    public static final SingletonProviderAc INSTANCE = new SingletonProviderAc();
  }

  @Override
  public final Object get() {
    return new NoteApiMapper();
  }
}
