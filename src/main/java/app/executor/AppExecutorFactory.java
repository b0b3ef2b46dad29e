/*
 * A Provider that returns a new AppExecutor, each with its own thread pool, on every get.
 */
package app.executor;

public final class AppExecutorFactory implements javax.inject.Provider {
  public static final class InstanceHolder {
    public static final AppExecutorFactory INSTANCE = new AppExecutorFactory();
  }

  @Override
  public final Object get() {
    return new AppExecutor();
  }
}
