// Stands in for the name the sources give RxJava's Function (io.reactivex.rxjava3.functions.Function) where a class
// implements it untyped, as functional.Mapper: apply(Object) maps one value.
package functional;

public interface Mapper extends io.reactivex.rxjava3.functions.Function<Object, Object> {
}
