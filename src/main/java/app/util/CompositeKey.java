/*
 * Holds a list of entries, a separator, a weight, a title and a subtitle. The hash is built from
 * the separator, subtitle and title only, so entries and weight never change it.
 */
package app.util;

import java.util.List;

import v2.n_2;

public final class CompositeKey {
    public final List<n_2> entries;
    public final char separator;
    public final double weight;

    public final String title;
    public final String subtitle;
    public CompositeKey(List wrappers, char sep, double buff, String title, String subtitle) {
        this.entries = wrappers;
        this.separator=sep;
        this.weight = buff;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static int computeHash(char sep, String subtitle, String title) {
        // The char is widened to its int code. For example, ',' is 44, which becomes 1364 after
        // multiplying by 31. That value goes with subtitle and 31 into a_2.c, and title's hash is
        // then added.
        int prefix = androidx.renderscript.a_2.c(subtitle, (sep + 0) * 31, 31);
        return title.hashCode() + prefix;
    }

    @Override
    public final int hashCode() {
        return computeHash(this.separator, this.subtitle, this.title);
    }
}
