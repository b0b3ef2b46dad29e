// Stands in for kotlin.Pair under the name the notes pagination gives it (Pair2), with the two
// values as the public fields first and second that it reads.
package app.util;

public final class Pair2<A, B> {
    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
