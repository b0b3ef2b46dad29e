// Stands in for the minified name the sources give Firebase Dynamic Links
// (com.google.firebase.dynamiclinks.FirebaseDynamicLinks, itself a stand-in here): getRequest(intent)
// is getDynamicLink(intent); the request it gives collects success listeners (onSuccess, the task's
// addOnSuccessListener) and asks the library when started, handing each listener the pending link
// data under its minified name og.b_2 (null when no link is pending).
package og;

import android.content.Intent;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.ArrayList;
import java.util.List;

public final class OpenRequestAction {
    private final FirebaseDynamicLinks dynamicLinks;

    public OpenRequestAction(FirebaseDynamicLinks dynamicLinks) {
        this.dynamicLinks = dynamicLinks;
    }

    public Request getRequest(Intent intent) {
        return new Request(intent);
    }

    public final class Request {
        private final Intent intent;
        private final List<ee.e<? super b_2>> listeners = new ArrayList<>();

        Request(Intent intent) {
            this.intent = intent;
        }

        public Request onSuccess(ee.e<? super b_2> listener) {
            listeners.add(listener);
            return this;
        }

        public Request start() {
            dynamicLinks.getDynamicLink(intent).addOnSuccessListener((PendingDynamicLinkData data) -> {
                b_2 linkData = data == null ? null : new b_2(data);
                for (ee.e<? super b_2> listener : listeners) {
                    listener.e(linkData);
                }
            });
            return this;
        }
    }
}
