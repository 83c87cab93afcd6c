/*
 * Measures how long topics stay on screen in a RecyclerView and reports it as one tracking event
 * per viewing span. start records the page and begins the first span. Each time scrolling settles,
 * the listener reports the span that just ended, collects the topics now visible and restarts the
 * clock. visibleTopics and startTimeMs are shared between these steps, and reportDuration empties
 * the set after sending, so every topic in a span gets the same duration.
 */
package unnamed;

import android.os.SystemClock;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.topic.Topic;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class TopicViewTracker {
    public String pageId;

    public long startTimeMs;

    public Set<Topic> visibleTopics = new HashSet<>();

    public static void sendEvent(TrackEvent event, String pageId) {
        TrackerSender.upload(event, pageId);
    }

    public void start(RecyclerView recyclerView, String pageId) {
        if (recyclerView == null) {
            return;
        }

        this.pageId = pageId;
        // Any span left over from an earlier start is reported here, after pageId has already been
        // replaced.
        reportDuration();
        collectTopics(recyclerView, visibleTopics);
        startTimeMs = SystemClock.elapsedRealtime();

        recyclerView.addOnScrollListener(scrollListener);
    }

    public final void collectTopics(RecyclerView recyclerView, Set<Topic> topicList) {
        if (!(recyclerView.getAdapter() instanceof LoadMoreAdapter)) {
            return;
        }

        // Reports the current span first, so the set is empty before new topics are added. When
        // this runs right after reportDuration, the set is already empty and nothing is sent.
        reportDuration();

        LoadMoreAdapter adapter = (LoadMoreAdapter) recyclerView.getAdapter();

        // Assumes a LinearLayoutManager; the cast throws ClassCastException for any other layout
        // manager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Example: with first visible position 2, last visible 5 and six items, positions 2, 3 and
        // 4 are read. Math.max keeps the loop from starting at -1 when nothing is visible.
        int begin = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        // End is inclusive, so the last visible position is collected; the adapter's final item
        // never is.
        for (int i = Math.max(begin, 0); i <= end && i < adapter.getItemCount() - 1; i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Topic) {
                Topic topic = (Topic) item;
                topicList.add(topic);
            }
        }

    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only a settled scroll ends a span; drags and flings that are still in progress are
            // ignored.
            if (newState != RecyclerView.SCROLL_STATE_IDLE
                    || !(recyclerView.getAdapter() instanceof LoadMoreAdapter)) {
                return;
            }

            reportDuration();
            collectTopics(recyclerView, visibleTopics);
            startTimeMs = SystemClock.elapsedRealtime();
        }
    };

    public void reportDuration() {
        if (CollectionUtils2.isEmpty(visibleTopics)) {
            return;
        }

        long durationMs = SystemClock.elapsedRealtime() - startTimeMs;

        // Rounded up to whole seconds: 1500 ms gives 2, 1000 ms gives 1, and 0 ms gives 0.
        long durationS = (long) Math.ceil(durationMs * 1.0f / 1000);
        List<TrackEvent> objects = new LinkedList<>();
        for (Topic topic : visibleTopics) {
            TrackEvent object = ActionLogParams.fromPairs();
            object.put("duration", durationS);
            object.put("id", topic.getId());
            object.put("type", 1);
            objects.add(object);
        }
        TrackEvent actionParams = ActionLogParams.fromPairs();
        actionParams.putList("objects", objects);
        // Each topic becomes one object with type 1, and all of them are nested under one page
        // event for action 27 with subjectType 3.
        TrackEvent pageParams = ActionLogParams.createForAction(
                27);
        pageParams.put("subjectType", 3);
        pageParams.putString("pageId", pageId);
        pageParams.addChild(actionParams);
        sendEvent(pageParams, pageId);

        // Clearing the set here ends the span. Nothing here resets startTimeMs, so each caller
        // restarts the clock itself.
        visibleTopics.clear();
    }
}
