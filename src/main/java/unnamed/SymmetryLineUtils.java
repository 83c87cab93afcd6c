/*
 * Helpers for symmetry-line answers in an SVG document. They find the blank an element belongs to
 * and whether it may be edited, checking the element's own attributes first and then walking
 * parent ids up to the nearest SvgGroupNode. They also convert line coordinates between integers
 * and floats scaled by 450, and test three key codes.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.question.data.answer.SymmetryLineAnswer;

public class SymmetryLineUtils {
    /**
     * The element's own blankId wins. Otherwise the blankId of its nearest SvgGroupNode ancestor
     * is returned, or null when the walk reaches a missing parent or a parent id of 0 or less
     * first.
     */
    public static String getBlankId(SvgNode element, SvgDocument svgDocument) {
        if (element == null) {
            return null;
        }

        String blankId = null;
        if (CollectionUtils2.isNotEmpty(element.getAttributes())) {
            blankId = element.getAttributes().get("blankId");
        }
        if (!TextUtils.isEmpty(blankId)) {
            return blankId;
        }

        SvgNode parent = null;
        // 沿父节点向上查找 SvgGroupNode
        while (element.getParentId() > 0) {
            parent = svgDocument.getElements().get(element.getParentId());
            if (parent == null || parent instanceof SvgGroupNode) {
                break;
            }
            element = parent;
        }
        if (parent instanceof SvgGroupNode && CollectionUtils2.isNotEmpty(parent.getAttributes())) {
            return parent.getAttributes().get("blankId");
        }
        return null;
    }

    /**
     * Missing or empty attributes count as not editable. parseBoolean returns true only for "true"
     * in any letter case, so null or other text gives false.
     */
    public static boolean isEditable(SvgNode element) {
        if (CollectionUtils2.isEmpty(element.getAttributes())) {
            return false;
        }
        return Boolean.parseBoolean(element.getAttributes().get("editable"));
    }

    public static boolean canEdit(SvgNode element, SvgDocument svgDocument) {
        if (element == null) {
            return false;
        }
        if (SymmetryLineUtils.isEditable(element)) {
            return true;
        }

        SvgNode parent = null;
        // Same upward walk as getBlankId; only the nearest group is consulted, never groups above
        // it.
        while (element.getParentId() > 0) {
            parent = svgDocument.getElements().get(element.getParentId());
            if (parent == null || parent instanceof SvgGroupNode) {
                break;
            }
            element = parent;
        }
        if (parent instanceof SvgGroupNode && CollectionUtils2.isNotEmpty(parent.getAttributes())) {
            // The group allows editing when it has a blankId or is marked editable.
            return !TextUtils.isEmpty((CharSequence) parent.getAttributes().get("blankId"))
                    || Boolean.parseBoolean(parent.getAttributes().get("editable"));
        }
        return false;
    }

    /**
     * Each coordinate is divided by 450, so x1 of 225 becomes 0.5f.
     */
    public static SymmetryLine toNormalizedLine(SymmetryLineAnswer.Line line) {
        SymmetryLine normalized = new SymmetryLine();
        normalized.a.set(((float) line.x1) / 450.0f, ((float) line.y1) / 450.0f);
        normalized.b.set(((float) line.x2) / 450.0f, ((float) line.y2) / 450.0f);
        return normalized;
    }

    public static boolean isSameBlank(SvgNode a, SvgNode b) {
        if (a == null || b == null) {
            return false;
        }
        if (a == b) {
            return true;
        }
        // Two different nodes share a blank only when they have the same positive parent id, so
        // top-level nodes never match each other.
        return a.getParentId() == b.getParentId() && a.getParentId() > 0;
    }

    /**
     * Inverse of toNormalizedLine. The int cast truncates toward zero, so 0.3339f gives 150 (from
     * 150.255), and a round trip can lose up to one unit.
     */
    public static SymmetryLineAnswer.Line toLine(SymmetryLine normalized) {
        SymmetryLineAnswer.Line line = new SymmetryLineAnswer.Line();
        line.x1 = (int) (normalized.a.x * 450.0f);
        line.y1 = (int) (normalized.a.y * 450.0f);
        line.x2 = (int) (normalized.b.x * 450.0f);
        line.y2 = (int) (normalized.b.y * 450.0f);
        return line;
    }

    /**
     * True for exactly the three codes 74, 75 and 76.
     */
    public static boolean isNavigationKey(int keyCode) {
        switch (keyCode) {
            case 74:
            case 75:
            case 76:
                return true;
            default:
                return false;
        }
    }
}
