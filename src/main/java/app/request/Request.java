/*
 * Declares the lifecycle and status calls a request must support, which a coordinator uses to
 * drive it.
 */
package app.request;

public interface Request {
    void begin();

    void clear();

    boolean isAnyResourceSet();

    boolean isCleared();

    boolean isComplete();

    boolean isEquivalentTo(Request request);

    boolean isRunning();

    void pause();
}
