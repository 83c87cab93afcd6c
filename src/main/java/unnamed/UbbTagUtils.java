/*
 * Helpers for bracket tag markup and for hit-testing selection handles over a rich text view. The
 * tag helpers build "[name]", "[/name]" and colour spans, and insertBeforeParagraph uses them to
 * find the position after leading paragraph tags. findRects gets the rectangles for a point from a
 * MarkLayout and moves them into window coordinates with offsetRects. nearestRectSide then decides
 * whether a touch is nearest the start or the end of a marked range.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.vallenix.android.ubb.UbbView;

import java.util.List;

public class UbbTagUtils {

    public static String wrapTag(String tagName) {
        return "[" + tagName + "]";
    }

    /**
     * Changes each Rect in place and returns the same list. Example: left padding 10 and window x
     * 100 shift both left and right by 110.
     */
    public static List<Rect> offsetRects(View fbRichView, List<Rect> rects) {
        int[] loc = new int[2];
        fbRichView.getLocationInWindow(loc);
        for (Rect rect : rects) {
            rect.left += fbRichView.getPaddingLeft() + loc[0];
            rect.right += fbRichView.getPaddingLeft() + loc[0];
            rect.top += fbRichView.getPaddingTop() + loc[1];
            rect.bottom += fbRichView.getPaddingTop() + loc[1];
        }
        return rects;
    }

    public static String closeTag(String tagName) {
        return "[/" + tagName + "]";
    }

    public static String colorTag(String s, int color) {
        // Prints the colour as uppercase hex with no zero padding. 0xFF0000 gives
        // "[em=color:#FF0000]text[/]", and a negative int prints as its unsigned 32-bit hex.
        return String.format("[em=color:#%X]%s[/]", color, s);
    }

    // 0: 默认值
    // 1: 开始标注
    // 2: 结束标注
    public static int nearestRectSide(List<Rect> startRects, List<Rect> endRects, int dx, int dy) {
        if (CollectionUtils2.isEmpty(startRects)
                || CollectionUtils2.isEmpty(endRects)) {
            return 0;
        }

        Rect startRect = CollectionUtils2.isNotEmpty(startRects) ? startRects.get(0) : null;
        Rect endRect = CollectionUtils2.isNotEmpty(endRects) ? endRects.get(0) : null;
        if (startRect == null || endRect == null) {
            return 0;
        }

        // The start zone is a band around the left edge of the first start rect: MARGIN_MEDIUM to
        // each side and MARGIN_LARGE above and below.
        Rect roundStartRect = new Rect(startRect);
        roundStartRect.top = startRect.top - UbbView.MARGIN_LARGE;
        roundStartRect.bottom = startRect.bottom + UbbView.MARGIN_LARGE;
        roundStartRect.left = startRect.left - UbbView.MARGIN_MEDIUM;
        roundStartRect.right = startRect.left + UbbView.MARGIN_MEDIUM;
        int startRectX = startRect.left;
        int startRectY = (startRect.top + startRect.bottom) / 2;
        boolean inStartRect = roundStartRect.contains(dx, dy);

        Rect roundEndRect = new Rect(endRect);
        roundEndRect.top = endRect.top - UbbView.MARGIN_LARGE;
        roundEndRect.bottom = endRect.bottom + UbbView.MARGIN_LARGE;
        // The end zone mirrors this around the right edge of the first end rect.
        roundEndRect.left = endRect.right - UbbView.MARGIN_MEDIUM;
        roundEndRect.right = endRect.right + UbbView.MARGIN_MEDIUM;
        int endRectX = endRect.right;
        int endRectY = (endRect.top + endRect.bottom) / 2;
        boolean inEndRect = roundEndRect.contains(dx, dy);

        int resultStatus = 0;
        if (!inStartRect && !inEndRect) {
            resultStatus = 0;
        } else if (!inStartRect) {
            resultStatus = 2;
        } else if (!inEndRect) {
            resultStatus = 1;
        } else {
            // When the touch lies in both zones, the nearer anchor wins. Distance is
            // straight-line, to the left-middle of the start rect or the right-middle of the end
            // rect, and a tie returns 1.
            int dx2StartRect = Math.abs(dx - startRectX);
            int dy2StartRect = Math.abs(dy - startRectY);
            int dx2EndRect = Math.abs(dx - endRectX);
            int dy2EndRect = Math.abs(dy - endRectY);

            if (Math.sqrt(dx2StartRect * dx2StartRect + dy2StartRect * dy2StartRect) <=
                    Math.sqrt(dx2EndRect * dx2EndRect + dy2EndRect * dy2EndRect)) {
                resultStatus = 1;
            } else {
                resultStatus = 2;
            }
        }
        return resultStatus;
    }

    public static List<Rect> findRects(View fbRichView, MarkLayout markLayout, int dx, int dy) {
        return offsetRects(fbRichView, markLayout.getRects(new SelectInfo(dx, dy)));
    }

    public static  <T extends SelectableBlock> int indexOfItem(List<T> items, SelectableBlock item) {
        for (int i = 0; i < items.size(); i++) {
            // Compares by identity, not equals, so an equal but distinct block gives -1.
            if (items.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    public static String insertBeforeParagraph(String ubb, String ubbToInsert) {
        // When StringUtils2.isEmpty holds, the input comes back unchanged.
        if (StringUtils2.isEmpty(ubb)) {
            return ubb;
        }
        // 跳过开头的段落标签后插入
        String startTag = wrapTag("p"), endTag = closeTag("p");
        int i = 0;
        // Skips any run of "[p]" and "[/p]" in any order. Example: for "[p]hi[/p]" i stops at 3,
        // giving "[p]" + insert + "hi[/p]".
        for (; i < ubb.length(); ) {
            String s = ubb.substring(i);
            if (s.startsWith(startTag)) {
                i = i + startTag.length();
                continue;
            } else if (s.startsWith(endTag)) {
                i = i + endTag.length();
                continue;
            }
            break;
        }
        // If the string is only paragraph tags, i reaches the end and nothing is inserted.
        if (i < ubb.length()) {
            ubb = ubb.substring(0, i) + ubbToInsert + ubb.substring(i);
        }
        return ubb;
    }
}
