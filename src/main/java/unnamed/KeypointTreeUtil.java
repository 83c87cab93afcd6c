/*
 * Prunes keypoint trees, builds source tags for membership purchases, and collects selected
 * keypoint ids. filterKeypoints applies one condition to a list and then to every level below it.
 * Both membership launchers open the same pay route with a source tag from buildFilterSource.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.question.data.QKeypoint;
import com.vallenix.android.ti.api.ListCategoriesApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeypointTreeUtil {

    /**
     * Children are pruned bottom-up: each child's own subtree is filtered before the child itself
     * is judged. Null children are not descended into, and the condition decides whether they
     * stay.
     */
    public static void filterKeypointTree(QKeypoint qKeypoint, CollectionUtils.Condition<QKeypoint> condition) {
        if (qKeypoint.getChildren() != null) {
            for (QKeypoint child : qKeypoint.getChildren()) {
                if (child != null) {
                    filterKeypointTree(child, condition);
                }
            }
            // The children array is copied into a resizable list, filtered, and written back as a
            // new array.
            ArrayList childList = new ArrayList(Arrays.asList(qKeypoint.getChildren()));
            CollectionUtils.filter(childList, condition);
            qKeypoint.setChildren((QKeypoint[]) childList.toArray(new QKeypoint[childList.size()]));
        }
    }

    public static void filterKeypoints(List<QKeypoint> list) {
        // A keypoint is kept only if it is non-null, has a positive count and is not hidden. The
        // same condition is used at the top level and at every level below.
        CollectionUtils.Condition<QKeypoint> condition = qKeypoint -> qKeypoint != null && qKeypoint.getCount() > 0
                && !qKeypoint.isHidden();
        CollectionUtils.filter(list, condition);
        // Runs after the top-level filter, so removed roots are not descended into.
        for (QKeypoint keypoint : list) {
            filterKeypointTree(keypoint, condition);
        }
    }

    /**
     * For example, ERROR with position "printbar" and course "x" gives "error_printbar_x". Filters
     * other than ERROR, COLLECT and NOTES give null.
     */
    public static String buildFilterSource(ListCategoriesApi.Filter filter, String position, String course) {
        switch (filter) {
            case ERROR:
                return String.format("%s_%s_%s", "error", position, course);
            case COLLECT:
                return String.format("%s_%s_%s", "collect", position, course);
            case NOTES:
                return String.format("%s_%s_%s", "note", position, course);
            default:
                return null;
        }
    }

    /**
     * A selected keypoint adds its id and its children are not visited. An unselected one is
     * searched only if the selector reports selected children and it has children.
     */
    public static void collectMatchingIds(KeypointSelector selector, List<QKeypoint> list, List<Integer> ids) {
        for (QKeypoint next : list) {
            if (selector.isSelected(next)) {
                ids.add(Integer.valueOf(next.getId()));
            } else if (selector.hasSelectedChildren(next) && CollectionUtils2.isNotEmpty(next.getChildren())) {
                collectMatchingIds(selector, Arrays.asList(next.getChildren()), ids);
            }
        }
    }

    /**
     * Differs from startPrintPopMembership only in the "printbar" position in the source tag. The
     * source is null for filters without a tag.
     */
    public static void startPrintBarMembership(Context context, String course, ListCategoriesApi.Filter filter) {
        String source = buildFilterSource(filter, "printbar", course);
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/member/pay");
        builder.addParam("tiCourse", course);
        builder.addParam("fb_source", source);
        RouteRequest request = builder.build();
        Router.getInstance().open(context, request);
    }

    public static void startPrintPopMembership(Context context, String course, ListCategoriesApi.Filter filter) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/member/pay");
        builder.addParam("tiCourse", course);
        builder.addParam("fb_source", buildFilterSource(filter, "printpop", course));
        RouteRequest request = builder.build();
        Router.getInstance().open(context, request);
    }
}
