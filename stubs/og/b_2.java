// Stands in for the minified name the sources give Firebase Dynamic Links' PendingDynamicLinkData
// (com.google.firebase.dynamiclinks.PendingDynamicLinkData, itself a stand-in here): a is the link
// data it holds (pg.a_2), built from the library object's link.
package og;

import android.net.Uri;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public final class b_2 {
    public final pg.a_2 a;

    public b_2(PendingDynamicLinkData data) {
        Uri link = data.getLink();
        this.a = new pg.a_2(link == null ? null : link.toString());
    }
}
