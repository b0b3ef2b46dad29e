// Stands in for the minified name the sources give Kotlin's bound function reference base
// (kotlin.jvm.internal.FunctionReferenceImpl): t is the bound receiver; the reference itself (owner, name,
// signature) is the library's, and equals, hashCode and toString hand on to it. It does not extend the library
// class, whose Function type would clash with the subclasses' own Function0.
package sj;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class g_2 {
    protected final Object t;
    private final FunctionReferenceImpl reference;

    @SuppressWarnings("rawtypes")
    public g_2(int arity, Object receiver, Class owner, String name, String signature) {
        this.t = receiver;
        this.reference = new FunctionReferenceImpl(arity, receiver, owner, name, signature, 0);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && reference.equals(((g_2) other).reference);
    }

    @Override
    public int hashCode() {
        return reference.hashCode();
    }

    @Override
    public String toString() {
        return reference.toString();
    }
}
