/*
 * Callback that receives one value and returns nothing.
 */
package functional;

public interface ValueConsumer<T> {
    void accept(T t);
}
