// Stands in for the minified name the sources give Play In-App Review's ReviewManager
// (com.google.android.play.core.review.ReviewManager): built from the review service (of.g_2) through
// ReviewManagerFactory.create; b = requestReviewFlow, a = launchReviewFlow.
package of;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public final class e {
    private final ReviewManager manager;

    public e(g_2 service) {
        this.manager = ReviewManagerFactory.create(service.context);
    }

    public Task<ReviewInfo> b() {
        return manager.requestReviewFlow();
    }

    public Task<Void> a(Activity activity, ReviewInfo reviewInfo) {
        return manager.launchReviewFlow(activity, reviewInfo);
    }
}
