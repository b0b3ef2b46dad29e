/*
 * Predicate that tests one value and reports whether it matches.
 */
package functional;

public interface Matcher2<T> {
    boolean matches(T t);
}
