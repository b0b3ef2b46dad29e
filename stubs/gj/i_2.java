// Stands in for the minified name the sources give kotlin.Unit where they use it only as a type: the
// result type of a callback (ModelBuilder.setOnClick's rj.l_2<? super String, i_2>). Nothing is
// called on it. kotlin.Unit is final and has its one instance, so this is a separate type.
package gj;

public final class i_2 {
    private i_2() {
    }
}
