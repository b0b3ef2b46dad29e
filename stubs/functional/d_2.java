// Stands in for the name the sources give RxJava's Function (io.reactivex.rxjava3.functions.Function) where a class
// implements it untyped, as functional.d_2: apply maps one value.
package functional;

public interface d_2<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
