/*
 * Keeps a set of Glide requests and starts, pauses, resumes, retries or clears them as a group.
 * The set holds requests weakly. pendingRequests keeps strong references to requests held back
 * while paused. The paused flag decides whether runRequest begins a request at once or queues it.
 * Each bulk method walks a snapshot of the set, so entries can be removed during the loop.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.request.Request;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {
    /**
     * Backed by WeakHashMap keys, so a request leaves this set once nothing else references it
     * strongly.
     */
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap());
    public final List<Request> pendingRequests = new ArrayList();
    public boolean paused;

    public RequestTracker() {
    }

    public void runRequest(@NonNull Request request) {
        this.requests.add(request);
        // While paused, the request is cleared and queued so resumeRequests can begin it later.
        if (!this.paused) {
            request.begin();
        } else {
            request.clear();
            // 2 is Log.VERBOSE, so the message appears only when verbose logging is enabled for
            // this tag.
            if (Log.isLoggable("RequestTracker", 2)) {
                Log.v("RequestTracker", "Paused, delaying request");
            }

            this.pendingRequests.add(request);
        }

    }

    public boolean removeRequest(@Nullable Request request) {
        if (request == null) {
            // A null request counts as removed.
            return true;
        } else {
            boolean isOwnedByUs = this.requests.remove(request);
            // The list removal runs before the ||, so the request leaves both collections even
            // when the set already held it.
            isOwnedByUs = this.pendingRequests.remove(request) || isOwnedByUs;
            if (isOwnedByUs) {
                // Only requests this tracker held are cleared; for any other request, false is
                // returned and the request is left untouched.
                request.clear();
            }

            return isOwnedByUs;
        }
    }

    public void clearRequests() {
        // Iterates a copy because removeRequest changes the set during the loop.
        Iterator iterator = Util.getSnapshot(this.requests).iterator();

        while(iterator.hasNext()) {
            Request request = (Request)iterator.next();
            this.removeRequest(request);
        }

        // Also drops queued requests that had already fallen out of the weak set.
        this.pendingRequests.clear();
    }

    public void pauseRequests() {
        this.paused = true;
        Iterator iterator = Util.getSnapshot(this.requests).iterator();

        while(iterator.hasNext()) {
            Request request = (Request)iterator.next();
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                this.pendingRequests.add(request);
            }
        }

    }

    /**
     * Unlike pauseRequests, this touches only running requests and pauses rather than clears them;
     * completed requests are left as they are.
     */
    public void pauseRunningRequests() {
        this.paused = true;
        Iterator iterator = Util.getSnapshot(this.requests).iterator();

        while(iterator.hasNext()) {
            Request request = (Request)iterator.next();
            if (request.isRunning()) {
                request.pause();
                this.pendingRequests.add(request);
            }
        }

    }

    /**
     * Restarts each request that is neither complete nor cleared, clearing it first. The nested
     * loops skip complete and cleared entries. When not paused, each request is begun. When
     * paused, it is queued instead, and add returning true sends the loop on to the next one.
     */
    public void retryFailedRequests() {
        Iterator iterator = Util.getSnapshot(this.requests).iterator();

        while (true) {
            Request request;
            do {
                do {
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                        request = (Request) iterator.next();
                    } while (request.isComplete());
                } while (request.isCleared());

                request.clear();
                if (!this.paused) {
                    request.begin();
                    break;
                }
            } while (this.pendingRequests.add(request));
        }
    }

    public void resumeRequests() {
        this.paused = false;
        Iterator iterator = Util.getSnapshot(this.requests).iterator();

        while(iterator.hasNext()) {
            Request request = (Request)iterator.next();
            // Complete and running requests are left alone, and all others are begun; queued ones
            // are reached only through the set.
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }

        // The queue only kept paused requests reachable; those still in the set were begun above.
        this.pendingRequests.clear();
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.paused + "}";
    }
}
