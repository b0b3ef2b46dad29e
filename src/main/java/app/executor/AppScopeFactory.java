/*
 * A Provider returning a new AppScope on each get, with one shared factory held in InstanceHolder.
 */
package app.executor;

public final class AppScopeFactory implements javax.inject.Provider {
  public static final class InstanceHolder {
    public static final AppScopeFactory INSTANCE = new AppScopeFactory();
  }

  @Override
  public final Object get() {
    return new AppScope();
  }
}
