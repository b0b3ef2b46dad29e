// Stands in for the minified name the sources give Play In-App Review's internal review service, which
// ReviewManagerFactory.create builds from the context: it holds the context the review manager (of.e) is created for.
package of;

import android.content.Context;

public final class g_2 {
    public final Context context;

    public g_2(Context context) {
        this.context = context;
    }
}
