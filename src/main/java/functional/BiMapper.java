/*
 * Function taking two arguments of separate types and returning one result.
 */
package functional;

public interface BiMapper<T1, T2, R> {
    R map(T1 arg1, T2 arg2);
}
