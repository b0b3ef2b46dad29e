/*
 * Declares two hooks: onNavigate receives the parent, depth, a temporary stack and the updated
 * NavigationItem, and the generic onResult receives a value with an s_2.
 */
package app.util;

import f1.s_2;

import java.util.List;

public interface NavigationCallback {
    void onNavigate(NavigationItem parent, int depth, List<NavigationItem> tempStack, NavigationItem updatedItem);

    <T> void onResult(T arg, s_2 callback);
}
