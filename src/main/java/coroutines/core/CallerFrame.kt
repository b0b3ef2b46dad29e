/*
 * Links frames into a chain through parentFrame, which ends where parentFrame is null.
 */
package coroutines.core

public interface CallerFrame {
    public val parentFrame: CallerFrame?
}
