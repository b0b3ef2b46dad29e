/*
 * Runs two child requests as a primary and a fallback, tracking each child's state under the
 * shared requestLock and reporting to an optional parent coordinator. begin starts only first.
 * next is started from onRequestFailed when first fails, and from then on isFirstOrFallbackRequest
 * lets next through the can-notify and can-set-image checks. Completion, running and cleared
 * status combine both state fields, while success of either child and failure of next are
 * forwarded to the parent. Both children must be assigned before use, because the constructor
 * leaves them null.
 */
package app.request;

public final class TwoRequestCoordinator implements RequestCoordinator, Request {
    public final RequestCoordinator parent;
    /**
     * Every state read and write below, except in isEquivalentTo, happens while holding this
     * caller-supplied object.
     */
    public final Object requestLock;
    /**
     * Public and set from outside; every method dereferences first and next without a null check.
     */
    public volatile Request first;
    public volatile Request next;
    // States: 1 running, 2 paused, 3 cleared, 4 complete, 5 failed.
    public int firstState = 3;
    /**
     * Both states start at 3, so a new coordinator reports isCleared true until begin runs.
     */
    public int nextState = 3;

    public TwoRequestCoordinator(Object obj, RequestCoordinator requestCoordinator) {
        this.requestLock = obj;
        this.parent = requestCoordinator;
    }

    // The next request only counts once the first one has failed.
    public boolean isFirstOrFallbackRequest(Request request) {
        return request.equals(this.first) || (this.firstState == 5 && request.equals(this.next));
    }

    @Override
    public void begin() {
        synchronized (this.requestLock) {
            // A repeated begin while first is running does nothing. From any other state,
            // including complete or failed, it restarts first only, never next.
            if (this.firstState != 1) {
                this.firstState = 1;
                this.first.begin();
            }
        }
    }

    @Override
    public void clear() {
        synchronized (this.requestLock) {
            this.firstState = 3;
            // first is cleared unconditionally, while next is cleared only once it has left the
            // cleared state, which happens when a failure of first started it.
            this.first.clear();
            if (this.nextState != 3) {
                this.nextState = 3;
                this.next.clear();
            }
        }
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        boolean z;
        synchronized (this.requestLock) {
            RequestCoordinator requestCoordinator = this.parent;
            z = true;
            // False when a parent exists and refuses, or when the request is neither first nor a
            // failed-over next. With no parent, only the second test decides.
            if (!(requestCoordinator == null || requestCoordinator.canNotifyCleared(this)) || !isFirstOrFallbackRequest(request)) {
                z = false;
            }
        }
        return z;
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        boolean z;
        synchronized (this.requestLock) {
            RequestCoordinator requestCoordinator = this.parent;
            z = false;
            if ((requestCoordinator == null || requestCoordinator.canNotifyStatusChanged(this)) && isFirstOrFallbackRequest(request)) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public boolean canSetImage(Request request) {
        boolean z;
        synchronized (this.requestLock) {
            RequestCoordinator requestCoordinator = this.parent;
            z = true;
            // Same rule as the status-change check; the initial true is always overwritten by one
            // of the two branches.
            if ((requestCoordinator == null || requestCoordinator.canSetImage(this)) && isFirstOrFallbackRequest(request)) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public RequestCoordinator getRoot() {
        RequestCoordinator root;
        synchronized (this.requestLock) {
            RequestCoordinator requestCoordinator = this.parent;
            // Recurses up the parent chain, so a coordinator with no parent is its own root.
            root = requestCoordinator != null ? requestCoordinator.getRoot() : this;
        }
        return root;
    }

    @Override
    public boolean isAnyResourceSet() {
        boolean z;
        synchronized (this.requestLock) {
            // One child holding a resource is enough to answer true.
            z = this.first.isAnyResourceSet() || this.next.isAnyResourceSet();
        }
        return z;
    }

    @Override
    public boolean isCleared() {
        boolean z;
        synchronized (this.requestLock) {
            z = this.firstState == 3 && this.nextState == 3;
        }
        return z;
    }

    @Override
    public boolean isComplete() {
        boolean z;
        synchronized (this.requestLock) {
            // Either child finishing counts. For example, first failed (5) and next complete (4)
            // gives true.
            z = this.firstState == 4 || this.nextState == 4;
        }
        return z;
    }

    @Override
    public boolean isEquivalentTo(Request request) {
        // Runs without the lock and compares the children pairwise in order, so any other Request
        // type is never equivalent.
        if (request instanceof TwoRequestCoordinator) {
            TwoRequestCoordinator twoRequestCoordinator = (TwoRequestCoordinator) request;
            if (this.first.isEquivalentTo(twoRequestCoordinator.first) && this.next.isEquivalentTo(twoRequestCoordinator.next)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isRunning() {
        boolean z;
        synchronized (this.requestLock) {
            z = this.firstState == 1 || this.nextState == 1;
        }
        return z;
    }

    @Override
    public void onRequestFailed(Request request) {
        synchronized (this.requestLock) {
            // A failure of next ends the chain: it is marked failed and reported to the parent as
            // a failure of this coordinator.
            if (request.equals(this.next)) {
                this.nextState = 5;
                RequestCoordinator requestCoordinator = this.parent;
                if (requestCoordinator != null) {
                    requestCoordinator.onRequestFailed(this);
                    return;
                }
                return;
            }
            // The first request failed: start the next one in its place.
            this.firstState = 5;
            // Any request that is not next takes this path. Trace: firstState goes 1 to 5,
            // nextState goes 3 to 1, next.begin() runs, and isRunning stays true through
            // nextState. The guard keeps a repeated failure report from restarting a running next,
            // and the parent is not told here.
            if (this.nextState != 1) {
                this.nextState = 1;
                this.next.begin();
            }
        }
    }

    @Override
    public void onRequestSucceeded(Request request) {
        synchronized (this.requestLock) {
            // Marks whichever child matches; a request matching neither leaves both states
            // unchanged.
            if (request.equals(this.first)) {
                this.firstState = 4;
            } else if (request.equals(this.next)) {
                this.nextState = 4;
            }
            // The parent is informed after the state update, whichever branch ran.
            RequestCoordinator requestCoordinator = this.parent;
            if (requestCoordinator != null) {
                requestCoordinator.onRequestSucceeded(this);
            }
        }
    }

    @Override
    public void pause() {
        synchronized (this.requestLock) {
            // Only running children are paused. A child in another state keeps it, and a later
            // begin restarts only first.
            if (this.firstState == 1) {
                this.firstState = 2;
                this.first.pause();
            }
            if (this.nextState == 1) {
                this.nextState = 2;
                this.next.pause();
            }
        }
    }
}
