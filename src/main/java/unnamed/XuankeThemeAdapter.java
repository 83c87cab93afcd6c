/*
 * Chooses which theme groups YuyueGroupAdapter shows before passing them to its constructor.
 * groupsOf has to run before the field is set, because super must be called first, so it takes
 * changingThemeId as an argument.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.xuanke.home.XuankeDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The theme groups of a course selection on its home page. When the page was opened to change one
 * theme (changingThemeId non-zero) only the group holding that theme is listed.
 */
public class XuankeThemeAdapter extends YuyueGroupAdapter {
    public final long changingThemeId;

    public XuankeThemeAdapter(XuankeDetail detail, long changingThemeId) {
        super(detail, groupsOf(detail, changingThemeId));
        this.changingThemeId = changingThemeId;
    }

    public static List<XuankeDetail.YuyueGroup> groupsOf(XuankeDetail detail, long changingThemeId) {
        List<XuankeDetail.YuyueGroup> groups = detail.getYuyueGroups();
        // Without a theme to change, or without groups, the list is passed through unchanged, null
        // included.
        if (changingThemeId == 0 || groups == null) {
            return groups;
        }
        List<XuankeDetail.YuyueGroup> result = new ArrayList<>();
        for (XuankeDetail.YuyueGroup group : groups) {
            // Groups without themes can never match and are skipped.
            if (group == null || group.getThemes() == null) {
                continue;
            }
            for (XuankeDetail.Theme theme : group.getThemes()) {
                if (theme.getReservationThemeId() == changingThemeId) {
                    result.add(group);
                    // Stopping at the first matching theme adds each group at most once.
                    break;
                }
            }
        }
        return result;
    }

    public static void setupDecoration(RecyclerView recyclerView) {
        addSpacingDecoration(recyclerView);
    }
}
