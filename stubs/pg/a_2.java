// Stands in for the minified name the sources give Firebase Dynamic Links' DynamicLinkData (the data
// a pending dynamic link carries): t is its deep link, as a string.
package pg;

public final class a_2 {
    public final String t;

    public a_2(String deepLink) {
        this.t = deepLink;
    }
}
