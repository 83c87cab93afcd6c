/*
 * Holds one node of a timed subtitle tree and turns the tree, at a given time, into a list of
 * SubtitleCue objects. buildSpans drives the work from the root. collectImages gathers active
 * image divs. computeCounts appends the text of active paragraphs into one SpannableStringBuilder
 * per region name and records each node's offsets in startCounts and endCounts. applyCounts then
 * reads those offsets to style the same ranges, so computeCounts must run before applyCounts for
 * the same tree and time. Region names flow down the tree: a node with an empty name uses the one
 * handed down by its parent.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A node of a parsed subtitle document, either an element or a text node.
 */
public final class HtmlNode {

    /**
     * Name of the node's tag if it's an element. Null if it's text.
     */
    @Nullable
    public final String tag;

    /**
     * Text content of the node if it's text node. Null if it's element.
     */
    @Nullable
    public final String text;

    /**
     * Start time of the node.
     */
    public final long startTime;

    /**
     * End time of the node.
     */
    public final long endTime;

    /**
     * Region name of the node; empty means the parent's region is used.
     */
    public final String name;

    /**
     * Id of the image, null if the node has no image.
     */
    @Nullable
    public final String imageKey;

    /**
     * Style of the node.
     */
    @Nullable
    public final CueStyle style;

    /**
     * Class names of the node.
     */
    @Nullable
    public final String[] classNames;

    /**
     * Parent node.
     */
    @Nullable
    public final HtmlNode parent;

    /**
     * Used for storing state in intermediate steps of building unstyled Spans.
     */
    public final HashMap<String, Integer> startCounts;
    /**
     * Holds, per region name, the buffer length after this node's subtree was appended; together
     * with startCounts it bounds the node's text range in each region.
     */
    public final HashMap<String, Integer> endCounts;

    /**
     * Used for building parsed tree.
     */
    public List<HtmlNode> children;

    /**
     * Whether this node has a text.
     */
    public final boolean hasText;

    /**
     * Creates an element node.
     *
     * @param startTimeUs The element start time.
     * @param endTimeUs   The element end time.
     * @param style       The style that applied to this element, null means no style.
     * @param classNames  The class names apply to this element, null means no class name.
     */
    public static HtmlNode createElement(@Nullable String tag, long startTimeUs, long endTimeUs,
                                         @Nullable CueStyle style, @Nullable String[] classNames, String name, @Nullable String imageKey, @Nullable HtmlNode parent) {
        return new HtmlNode(tag, null, startTimeUs, endTimeUs, style, classNames, name, imageKey, parent);
    }

    /**
     * Creates a text node.
     *
     * @param text The text.
     */
    public static HtmlNode createText(String text) {
        // Text nodes get the open-bound time value for both ends, so isActive is true for them at
        // any time; they also get an empty name, so they inherit their region, and no parent.
        return new HtmlNode(null, CueRenderUtil.applyTextSpacePolicy(text), -9223372036854775807L,
                -9223372036854775807L, null, null, "", null, null);
    }

    /**
     * Cleans up the given builder in-place: removes the text of removed-text spans, collapses runs of
     * spaces, removes spaces around newlines, trims leading and trailing spaces and a trailing newline.
     *
     * @param builder The builder to trim.
     */
    public static void trimWhitespace(SpannableStringBuilder builder) {
        int posStart = 0;
        int posEnd = builder.length();
        // Remove the text covered by removed-text spans.
        RemovedTextSpan[] updateSpans = builder.getSpans(posStart, posEnd, RemovedTextSpan.class);
        for (RemovedTextSpan span : updateSpans) {
            builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "");
        }
        // Collapse runs of spaces into a single space.
        for (int i = 0; i < builder.length(); ) {
            if (builder.charAt(i) == ' ') {
                int j = i + 1;
                for (; j < builder.length() && builder.charAt(j) == ' '; j++) {
                    ;
                }
                // spacesCount is the run length minus one, so deleting that many characters from i
                // keeps exactly one space; four spaces starting at i leave one.
                int spacesCount = j - (i + 1);
                if (spacesCount > 0) {
                    builder.delete(i, i + spacesCount);
                }
            }
            ++i;
        }
        // Trim leading space.
        if (builder.length() > 0 && builder.charAt(0) == ' ') {
            builder.delete(0, 1);
        }
        // Runs were already collapsed, so at most one space can follow a newline, and a single
        // delete per position is enough.
        for (int i = 0; i < builder.length() - 1; ) {
            // Trim space after a newline.
            if (builder.charAt(i) == '\n' && builder.charAt(i + 1) == ' ') {
                builder.delete(i + 1, i + 2);
            }
            ++i;
        }
        // Trim trailing space.
        if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ' ') {
            builder.delete(builder.length() - 1, builder.length());
        }
        // Same reasoning as above: after collapsing, at most one space can precede a newline.
        for (int i = 0; i < builder.length() - 1; ) {
            // Trim space before newline.
            if (builder.charAt(i) == ' ' && builder.charAt(i + 1) == '\n') {
                builder.delete(i, i + 1);
            }
            ++i;
        }
        // Trim trailing newline.
        if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
            builder.delete(builder.length() - 1, builder.length());
        }
    }

    /**
     * Returns the text buffer of the cue builder for a region name, creating a builder with an
     * empty SpannableStringBuilder on first use so that all appends for that region accumulate in
     * one buffer.
     */
    public static SpannableStringBuilder getOrCreateBuilder(
            String preservingTag, Map<String, SubtitleCue.Builder> rubySpansBuilderMap) {
        if (!rubySpansBuilderMap.containsKey(preservingTag)) {
            SubtitleCue.Builder rubySpanBuilder = new SubtitleCue.Builder();
            rubySpanBuilder.setText(new SpannableStringBuilder());
            rubySpansBuilderMap.put(preservingTag, rubySpanBuilder);
        }
        return (SpannableStringBuilder) Assertions.checkNotNull(rubySpansBuilderMap.get(preservingTag).getText());
    }

    public HtmlNode(@Nullable String tag, @Nullable String text, long startTimeUs, long endTimeUs,
                    @Nullable CueStyle style, @Nullable String[] classNames, String name, @Nullable String imageKey, @Nullable HtmlNode parent) {
        this.tag = tag;
        this.text = text;
        this.imageKey = imageKey;
        this.style = style;
        this.classNames = classNames;
        // hasText is true exactly for nodes built with text, that is, text nodes.
        this.hasText = text != null;
        this.startTime = startTimeUs;
        this.endTime = endTimeUs;
        // name must not be null; an empty name means the region is inherited from the parent.
        this.name = Assertions.checkNotNull(name);
        this.parent = parent;
        startCounts = new HashMap<>();
        endCounts = new HashMap<>();
    }

    /**
     * Add a child to this node's children.
     */
    public void addChild(HtmlNode child) {
        // The list is created lazily, so leaf nodes keep children null, which getChildCount
        // reports as zero.
        if (children == null) {
            children = new ArrayList<>();
        }
        children.add(child);
    }

    /**
     * Applies the style to the subrange for node's text.
     *
     * @param styles          Global styles by id.
     * @param builder         Builder to attach style.
     * @param start           Start of the text range to apply styles.
     * @param end             End of the text range to apply styles.
     * @param imageRepeatAxis Vertical type value of the region.
     */
    public final void applyStyle(Map<String, CueStyle> styles, SubtitleCue.Builder builder, int start, int end, int imageRepeatAxis) {
        // Combines the inline style with the class styles found in the global map; a null result
        // means there is nothing to apply.
        CueStyle resolvedStyle = CueRenderUtil.resolveStyle(style, classNames, styles);
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) builder.getText();
        if (spannableStringBuilder == null) {
            spannableStringBuilder = new SpannableStringBuilder();
            builder.setText(spannableStringBuilder);
        }
        if (resolvedStyle != null) {
            // Attaches spans over the range from start to end of the region's text, passing on the
            // parent and the region's vertical type.
            CueRenderUtil.applyStylesToSpan(spannableStringBuilder, start, end, resolvedStyle, parent, styles, imageRepeatAxis);
            if ("p".equals(tag)) {
                // Float.MAX_VALUE marks an unset shear; a set value is scaled by -90/100, so a
                // shear of 50 becomes -45 degrees.
                if (resolvedStyle.getShear() != Float.MAX_VALUE) {
                    builder.setShearDegrees(resolvedStyle.getShear() * -90.0F / 100.0F);
                }
                // Only p elements set alignment on the whole cue builder, because these settings
                // are cue-wide rather than per text range.
                if (resolvedStyle.getTextAlign() != null) {
                    builder.setTextAlignment(resolvedStyle.getTextAlign());
                }

                if (resolvedStyle.getMultiRowAlign() != null) {
                    builder.setMultiRowAlignment(resolvedStyle.getMultiRowAlign());
                }
            }
        }
    }

    public HtmlNode getChild(int index) {
        if (this.children == null) {
            // A null list means there are no children, so any index is out of range.
            throw new IndexOutOfBoundsException();
        }
        return this.children.get(index);
    }

    public int getChildCount() {
        return children == null ? 0 : children.size();
    }

    public List<SubtitleCue> buildSpans(long timeUs, Map<String, CueStyle> styles, Map<String, CueRegion> images, Map<String, String> imageStrings) {
        // Image cues are collected first and added to the result before the text cues.
        List<Pair<String, String>> ids = new ArrayList<>();
        collectImages(timeUs, this.name, ids);
        TreeMap<String, SubtitleCue.Builder> rubySpansBuilderMap = new TreeMap<>();
        // computeCounts must run before applyCounts, because it fills the per-region builders and
        // the offsets that applyCounts reads.
        computeCounts(timeUs, false, this.name, rubySpansBuilderMap);
        applyCounts(timeUs, styles, images, this.name, rubySpansBuilderMap);
        List<SubtitleCue> spans = new ArrayList<>();
        for (Pair<String, String> id : ids) {
            String imageString = imageStrings.get(id.second);
            // Image keys with no encoded string are skipped.
            if (imageString == null)
                continue;
            // Flag 0 is Base64.DEFAULT.
            byte[] imageBuffer = Base64.decode(imageString, 0);
            Bitmap cropBitmap = BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length);
            // Expects a region entry under the image's region name.
            CueRegion imageSetting = Assertions.checkNotNull(images.get(id.first));
            SubtitleCue.Builder rubySpanBuilder = new SubtitleCue.Builder();
            rubySpanBuilder.setBitmap(cropBitmap);
            rubySpanBuilder.setPosition(imageSetting.position);
            // Image cues use position anchor 0 and line type 0, while text cues below use the
            // region's own line type.
            rubySpanBuilder.setPositionAnchor(0);
            rubySpanBuilder.setLine(imageSetting.line, 0);
            rubySpanBuilder.setLineAnchor(imageSetting.lineAnchor);
            rubySpanBuilder.setSize(imageSetting.width);
            rubySpanBuilder.setBitmapHeight(imageSetting.height);
            rubySpanBuilder.setVerticalType(imageSetting.verticalType);
            spans.add(rubySpanBuilder.build());
        }
        // TreeMap iterates in sorted key order, so the text cues come out sorted by region name.
        for (Map.Entry<String, SubtitleCue.Builder> entry : rubySpansBuilderMap.entrySet()) {
            CueRegion imageSetting = Assertions.checkNotNull(images.get(entry.getKey()));
            SubtitleCue.Builder rubySpanBuilder = entry.getValue();
            // Whitespace is trimmed only once a region's whole text has been assembled and styled.
            trimWhitespace(Assertions.checkNotNull((SpannableStringBuilder) rubySpanBuilder.getText()));
            rubySpanBuilder.setLine(imageSetting.line, imageSetting.lineType);
            rubySpanBuilder.setLineAnchor(imageSetting.lineAnchor);
            rubySpanBuilder.setPosition(imageSetting.position);
            rubySpanBuilder.setSize(imageSetting.width);
            rubySpanBuilder.setTextSize(imageSetting.textSize, imageSetting.textSizeType);
            rubySpanBuilder.setVerticalType(imageSetting.verticalType);
            spans.add(rubySpanBuilder.build());
        }
        return spans;
    }

    public final void collectTimes(TreeSet<Long> output, boolean descendsPNode) {
        boolean isPNode = "p".equals(tag);
        boolean isRubyNode = "div".equals(tag);
        // Only p nodes, nodes below a p, and div nodes carrying an image contribute times; the
        // open-bound value is never added.
        if (descendsPNode || isPNode || (isRubyNode && imageKey != null)) {
            if (startTime != -9223372036854775807L) {
                output.add(startTime);
            }
            if (endTime != -9223372036854775807L) {
                output.add(endTime);
            }
        }

        if (children == null) {
            return;
        }

        for (int i = 0; i < children.size(); i++) {
            // Once a p has been passed, the flag stays true for the whole subtree.
            children.get(i)
                    .collectTimes(output, descendsPNode || isPNode);
        }
    }

    /**
     * The TreeSet removes duplicates and sorts, so collected times 5, 2, 5 give [2, 5].
     */
    public long[] getTimes() {
        TreeSet<Long> timesSet = new TreeSet<>();
        collectTimes(timesSet, false);
        long[] timesArray = new long[timesSet.size()];
        int index = 0;
        for (long time : timesSet) {
            timesArray[index++] = time;
        }
        return timesArray;
    }

    @Nullable
    public String[] getClassNames() {
        return classNames;
    }

    public boolean isActive(long timeUs) {
        // Start is inclusive and end is exclusive, and the open-bound value on either side leaves
        // that side unbounded; with start 100 and end 200, time 100 is active and time 200 is not.
        return (startTime == -9223372036854775807L && endTime == -9223372036854775807L)
                || (startTime <= timeUs && endTime == -9223372036854775807L)
                || (startTime == -9223372036854775807L && timeUs < endTime)
                || (startTime <= timeUs && timeUs < endTime);
    }

    public final void collectImages(long timeUs, String defaultPreservingTag, List<Pair<String, String>> output) {
        // An empty name inherits the region name passed down from the parent.
        String preservingTag = "".equals(name) ? defaultPreservingTag : name;
        // An active image div is reported with its region and image key, and its subtree is not
        // searched; any other node passes the search on to its children.
        if (isActive(timeUs) && "div".equals(tag) && this.imageKey != null) {
            output.add(new Pair<>(preservingTag, this.imageKey));
        } else {
            for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
                getChild(childIndex).collectImages(timeUs, preservingTag, output);
            }
        }
    }

    public final void applyCounts(long timeUs, Map<String, CueStyle> styles, Map<String, CueRegion> images, String defaultPreservingTag, Map<String, SubtitleCue.Builder> rubySpansBuilderMap) {
        // An inactive node skips its whole subtree, just as computeCounts records no offsets for
        // it.
        if (!isActive(timeUs)) {
            return;
        }
        String preservingTag = "".equals(name) ? defaultPreservingTag : name;
        for (Map.Entry<String, Integer> entry : endCounts.entrySet()) {
            String key = entry.getKey();
            // A region first written inside this subtree has no start entry, so its range starts
            // at 0; a missing start with an end of 12 styles the range 0 to 12.
            int startCount = 0;
            if (startCounts.containsKey(key)) {
                startCount = startCounts.get(key);
            }
            int endCount = entry.getValue();
            // Empty ranges are skipped. Styling uses the vertical type of this node's region,
            // which must be present in images.
            if (startCount != endCount) {
                SubtitleCue.Builder spanBuilder = Assertions.checkNotNull(rubySpansBuilderMap.get(key));
                applyStyle(styles, spanBuilder, startCount, endCount, Assertions.checkNotNull(images.get(preservingTag)).verticalType);
            }
        }
        for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
            getChild(childIndex).applyCounts(timeUs, styles, images, preservingTag, rubySpansBuilderMap);
        }
    }

    public final void computeCounts(long timeUs, boolean descendsRuby, String preservingTag, Map<String, SubtitleCue.Builder> rubySpansBuilderMap) {
        // Counts are cleared on every call, so offsets from an earlier time cannot reach
        // applyCounts.
        this.startCounts.clear();
        this.endCounts.clear();
        // A metadata subtree adds no text and leaves its counts empty.
        if ("metadata".equals(tag)) {
            return;
        }
        preservingTag = "".equals(name) ? preservingTag : name;
        // Text and line breaks are appended only below a p. Elsewhere, a text node falls through
        // to the active branch and appends nothing.
        if (this.hasText && descendsRuby) {
            SpannableStringBuilder builder = getOrCreateBuilder(preservingTag, rubySpansBuilderMap);
            builder.append(Assertions.checkNotNull(text));
        } else if ("br".equals(tag) && descendsRuby) {
            SpannableStringBuilder builder = getOrCreateBuilder(preservingTag, rubySpansBuilderMap);
            builder.append('\n');
        } else if (isActive(timeUs)) {
            // Takes a snapshot of each region buffer's length before the children append to it.
            for (Map.Entry<String, SubtitleCue.Builder> entry : rubySpansBuilderMap.entrySet()) {
                this.startCounts.put(entry.getKey(), Assertions.checkNotNull(entry.getValue().getText()).length());
            }
            boolean isPNode = "p".equals(tag);
            for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
                // descendsRuby becomes true for everything below a p.
                getChild(childIndex).computeCounts(timeUs, descendsRuby || isPNode, preservingTag, rubySpansBuilderMap);
            }
            if (isPNode) {
                // After the children, CueRenderUtil.endParagraph is applied to this node's region
                // buffer.
                CueRenderUtil.endParagraph(getOrCreateBuilder(preservingTag, rubySpansBuilderMap));
            }
            // The end snapshot; together with the start snapshot it gives this node's range in
            // each region.
            for (Map.Entry<String, SubtitleCue.Builder> entry : rubySpansBuilderMap.entrySet()) {
                this.endCounts.put(entry.getKey(), Assertions.checkNotNull(entry.getValue().getText()).length());
            }
        }
    }
}
