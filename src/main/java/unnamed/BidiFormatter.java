package unnamed;

import androidx.core.text.TextUtilsCompat;

import android.text.TextDirectionHeuristics;

import android.text.TextDirectionHeuristic;

import android.text.SpannableStringBuilder;
import android.view.View;

import java.util.Locale;

/**
 * Utility class for formatting text for display in a potentially opposite-directionality context
 * without garbling. The directionality of the context is set at formatter creation and the
 * directionality of the text can be either estimated or passed in when known.
 *
 * <p>The {@code unicodeWrap()} methods wrap a string in Unicode directionality marks (LRM or RLM)
 * when needed so that it displays the same as an isolated unit whose content has its original
 * (estimated or passed in) directionality, but also displays inline without altering the
 * directionality of the context and without being garbled by neighboring text in the context.
 */
public final class BidiFormatter {
    /**
     * The only flag. When it is set, isolating unicodeWrap calls also prepend a leading mark.
     */
    private static final int FLAG_STEREO_RESET = 2;
    private static final int DEFAULT_FLAGS = FLAG_STEREO_RESET;

    private static final char LRM = '\u200e';
    private static final char RLM = '\u200f';
    private static final char LRE = '\u202a';
    private static final char RLE = '\u202b';
    private static final char PDF = '\u202c';

    /**
     * Direction results compared by equality. DIR_UNKNOWN means no strong character decided the
     * direction.
     */
    private static final int DIR_LTR = -1;
    private static final int DIR_UNKNOWN = 0;
    private static final int DIR_RTL = 1;

    public static final
    TextDirectionHeuristic DEFAULT_TEXT_DIRECTION_HEURISTIC = TextDirectionHeuristics.FIRSTSTRONG_LTR;

    public final static String LRM_STRING = Character.toString(LRM);
    public final static String RLM_STRING = Character.toString(RLM);

    /**
     * Shared instances that the builder returns whenever the flags and heuristic are the defaults.
     */
    public static final BidiFormatter DEFAULT_LTR_INSTANCE =
            new BidiFormatter(false /* LTR context */,
                    DEFAULT_FLAGS,
                    DEFAULT_TEXT_DIRECTION_HEURISTIC);

    public static final BidiFormatter DEFAULT_RTL_INSTANCE =
            new BidiFormatter(true /* RTL context */,
                    DEFAULT_FLAGS,
                    DEFAULT_TEXT_DIRECTION_HEURISTIC);

    public final boolean isRtlContext;
    public final int flags;
    public final TextDirectionHeuristic textDirectionHeuristic;

    /**
     * Constructor.
     *
     * @param isRtlContext Is the formatter for an RTL context.
     * @param flags        The option flags.
     */
    public BidiFormatter(
            boolean isRtlContext, int flags, TextDirectionHeuristic heuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        textDirectionHeuristic = heuristic;
    }

    /** Returns the directionality of the first strong character, ignoring HTML. */
    public static int getEntryDirection(CharSequence str) {
        // HTML is not skipped, so '<' and '&' are read as ordinary characters.
        return (new DirectionalityEstimator(str, false)).getEntryDirection();
    }

    /** Returns the directionality of the last strong character, ignoring HTML. */
    public static int getExitDirection(CharSequence str) {
        return (new DirectionalityEstimator(str, false)).getExitDirection();
    }

    /**
     * Always returns one of the two shared instances. The choice follows the default locale's
     * layout direction at the time of the call.
     */
    public static BidiFormatter getInstance() {
        return new BidiFormatterBuilder().build();
    }

    public static boolean isRtlLocale(Locale locale) {
        return (TextUtilsCompat.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL);
    }

    /**
     * True only if the FLAG_STEREO_RESET bit is set in flags.
     */
    public boolean getStereoReset() {
        return (flags & FLAG_STEREO_RESET) != 0;
    }

    /**
     * Returns the trailing directional mark as considered by {@code unicodeWrap()} when wrapping
     * {@code str} with the given {@code heuristic}.
     */
    public final String getTrailingMark(CharSequence str, TextDirectionHeuristic heuristic) {
        // In an LTR context, an LRM follows text that is RTL overall or whose last strong
        // character is RTL. In an RTL context the rules mirror with RLM. Otherwise the result is
        // empty: for example, LTR text in an LTR context gets no mark.
        final boolean isRtl = heuristic.isRtl(str, 0, str.length());
        if (!isRtlContext && (isRtl || (getExitDirection(str) == DIR_RTL))) {
            return LRM_STRING;
        } else if (isRtlContext && (!isRtl || (getExitDirection(str) == DIR_LTR))) {
            return RLM_STRING;
        } else {
            return "";
        }
    }

    /**
     * Returns the leading directional mark as considered by {@code unicodeWrap()} when wrapping
     * {@code str} with the given {@code heuristic}.
     */
    public final String getLeadingMark(CharSequence str, TextDirectionHeuristic heuristic) {
        // Same rule as the trailing mark, but it tests the first strong character instead of the
        // last.
        final boolean isRtl = heuristic.isRtl(str, 0, str.length());
        if (!isRtlContext && (isRtl || (getEntryDirection(str) == DIR_RTL))) {
            return LRM_STRING;
        } else if (isRtlContext && (!isRtl || (getEntryDirection(str) == DIR_LTR))) {
            return RLM_STRING;
        } else {
            return "";
        }
    }

    /**
     * Returns input wrapped in Unicode bidi formatting characters, using the formatter's default
     * heuristic and adding the surrounding directional marks.
     *
     * @param str The input string identified by its char sequence
     * @see #unicodeWrap(CharSequence, TextDirectionHeuristic, boolean)
     */
    public CharSequence unicodeWrap(CharSequence str) {
        return unicodeWrap(str, textDirectionHeuristic, true /* isolate */);
    }

    /**
     * Returns input wrapped in Unicode bidi formatting characters for display in a context with
     * the formatter's directionality, using the provided TextDirectionHeuristic.
     *
     * @param str           The input string identified by its char sequence
     * @param heuristic     The TextDirectionHeuristic to be used
     * @param isolate       Whether directional marks are added around the wrapped string
     */
    public CharSequence unicodeWrap(CharSequence str, TextDirectionHeuristic heuristic,
                                    boolean isolate) {
        // Null input gives null. The mark calls below use a fixed heuristic picked from isRtl, not
        // the caller's heuristic.
        if (str == null) return null;
        boolean isRtl = heuristic.isRtl(str, 0, str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        // The leading mark needs both the stereo-reset flag and isolate. The trailing mark further
        // down needs only isolate.
        if (getStereoReset() && isolate) {
            result.append(getLeadingMark(str,
                    isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR));
        }
        // Text is embedded only when its direction differs from the context. For example, RTL text
        // in an LTR context becomes RLE, the text, then PDF, framed by any marks.
        if (isRtl != isRtlContext) {
            result.append(isRtl ? RLE : LRE);
            result.append(str);
            result.append(PDF);
        } else {
            result.append(str);
        }
        if (isolate) {
            result.append(getTrailingMark(str,
                    isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR));
        }
        return result;
    }

    /**
     * The String overloads return a String and pass null through as null.
     */
    public String unicodeWrap(String str) {
        return unicodeWrap(str, textDirectionHeuristic, true /* isolate */);
    }

    public String unicodeWrap(String str, TextDirectionHeuristic heuristic, boolean isolate) {
        if (str == null) return null;
        return unicodeWrap((CharSequence) str, heuristic, isolate).toString();
    }

    public static class DirectionalityEstimator {

        /**
         * Characters below 0x700 read their directionality from a table filled once at class load.
         * All other characters call Character.getDirectionality each time.
         */
        private static final int DIR_TYPE_CACHE_SIZE = 0x700;

        public static final byte[] DIR_TYPE_CACHE = new byte[DIR_TYPE_CACHE_SIZE];

        static {
            for (int i = 0; i < DIR_TYPE_CACHE_SIZE; i++) {
                DIR_TYPE_CACHE[i] = Character.getDirectionality((char) i);
            }
        }

        public final CharSequence text;
        public final boolean isHtml;
        public final int length;
        public int charIndex;
        public char lastChar;

        /**
         * The length is captured here, so the text must not change length while it is being
         * estimated.
         */
        public DirectionalityEstimator(CharSequence text, boolean isHtml) {
            this.text = text;
            this.isHtml = isHtml;
            length = text.length();
        }

        public static byte getDirectionality(char c) {
            return c < DIR_TYPE_CACHE_SIZE ? DIR_TYPE_CACHE[c]
                    : Character.getDirectionality(c);
        }

        /** Steps back one code point and returns its directionality. */
        public byte getPreviousDirectionality() {
            // Requires charIndex > 0. A low surrogate steps back over the whole pair, which is 2
            // chars when a high surrogate precedes it and 1 char when it stands alone. Surrogates
            // never enter the HTML skipping.
            lastChar = text.charAt(charIndex - 1);
            if (Character.isLowSurrogate(lastChar)) {
                int codePoint = Character.codePointBefore(text, charIndex);
                charIndex -= Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            charIndex--;
            byte dir = getDirectionality(lastChar);
            if (isHtml) {
                if (lastChar == '>') {
                    dir = skipTagBackward();
                } else if (lastChar == ';') {
                    dir = skipEntityBackward();
                }
            }
            return dir;
        }

        /** Steps forward one code point and returns its directionality. */
        public byte getNextDirectionality() {
            // Requires charIndex < length. A high surrogate at the very end has no pair, so
            // charCount gives 1 and only that char is consumed.
            lastChar = text.charAt(charIndex);
            if (Character.isHighSurrogate(lastChar)) {
                int codePoint = Character.codePointAt(text, charIndex);
                charIndex += Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            charIndex++;
            byte dir = getDirectionality(lastChar);
            if (isHtml) {
                if (lastChar == '<') {
                    dir = skipTagForward();
                } else if (lastChar == '&') {
                    dir = skipEntityForward();
                }
            }
            return dir;
        }

        /**
         * Returns the directionality of the first character with strong directionality in the string,
         * taking embedding characters into account.
         *
         * @return DIR_LTR, DIR_RTL, or DIR_UNKNOWN if neither is found
         */
        public int getEntryDirection() {
            // Scans forward. A strong character at level 0 decides at once. Inside an embedding,
            // the first character that is not boundary-neutral ends the loop and records its
            // level, even if that character is whitespace.
            charIndex = 0;
            int firstNonEmptyEmbeddingLevel = 0;
            int embeddingLevelDir = DIR_UNKNOWN;
            int embeddingLevel = 0;
            while (charIndex < length && firstNonEmptyEmbeddingLevel == 0) {
                switch (getNextDirectionality()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        embeddingLevel++;
                        embeddingLevelDir = DIR_LTR;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        embeddingLevel++;
                        embeddingLevelDir = DIR_RTL;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        embeddingLevel--;
                        embeddingLevelDir = DIR_UNKNOWN;
                        break;
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        break;
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        if (embeddingLevel == 0) {
                            return DIR_LTR;
                        }
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeddingLevel == 0) {
                            return DIR_RTL;
                        }
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                    default:
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                }
            }
            // Zero means the whole string held only neutrals at level 0 or empty embeddings.
            if (firstNonEmptyEmbeddingLevel == 0) {
                return DIR_UNKNOWN;
            }
            // If the last format character before that content opened an embedding, its direction
            // is the answer: RLE then "abc" gives DIR_RTL. After a PDF the direction is cleared,
            // so the code walks back instead. For LRE, RLE, PDF, "x", the content sits at level 1.
            // Walking back, the PDF raises the level to 2, the RLE drops it to 1, and the LRE
            // matches level 1, giving DIR_LTR.
            if (embeddingLevelDir != DIR_UNKNOWN) {
                return embeddingLevelDir;
            }
            // Walk back to the embedding that opened the first non-empty level
            while (charIndex > 0) {
                switch (getPreviousDirectionality()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_LTR;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_RTL;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        embeddingLevel++;
                        break;
                    default:
                        break;
                }
            }
            return DIR_UNKNOWN;
        }

        /**
         * Returns the directionality of the last character with strong directionality in the string,
         * taking embedding characters into account.
         *
         * @return DIR_LTR, DIR_RTL, or DIR_UNKNOWN if neither is found
         */
        public int getExitDirection() {
            // Scans backward, so a PDF enters an embedding (level + 1) and its opener leaves it
            // (level − 1). When the opener of the last non-empty level is reached, its direction
            // is returned. "abc", RLE, "x", PDF gives DIR_RTL. An unmatched opener at level 0 with
            // nothing after it returns its own direction.
            charIndex = length;
            int embeddingLevel = 0;
            int lastNonEmptyEmbeddingLevel = 0;
            while (charIndex > 0) {
                switch (getPreviousDirectionality()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        if (embeddingLevel == 0) {
                            return DIR_LTR;
                        }
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeddingLevel == 0) {
                            return DIR_RTL;
                        }
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_LTR;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_RTL;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        embeddingLevel++;
                        break;
                    // Boundary-neutral characters are not content, so they never set
                    // lastNonEmptyEmbeddingLevel.
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        break;
                    default:
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                }
            }
            return DIR_UNKNOWN;
        }

        /**
         * Skips backward over an HTML entity ending at the current ';'. Restores the position when no
         * entity start is found.
         */
        public final byte skipEntityBackward() {
            // An entity such as "&amp;" counts as a single whitespace. If another ';' or the start
            // of the text comes before '&', the position is restored and the ';' counts as an
            // other-neutral.
            int savedCharIndex = charIndex;
            while (charIndex > 0) {
                lastChar = text.charAt(--charIndex);
                if (lastChar == '&') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                if (lastChar == ';') {
                    break;
                }
            }
            charIndex = savedCharIndex;
            lastChar = ';';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        /**
         * No restore here. Without a closing ';', this consumes the rest of the text, and all of
         * it counts as whitespace.
         */
        public final byte skipEntityForward() {
            while (charIndex < length && (lastChar = text.charAt(charIndex++)) != ';') {
            }
            return Character.DIRECTIONALITY_WHITESPACE;
        }

        /**
         * Skips backward over an HTML tag ending at the current '>'. Restores the position when no
         * tag start is found.
         */
        public final byte skipTagBackward() {
            // The whole tag counts as whitespace. If no '<' is found, or another '>' comes first,
            // the position is restored and the '>' counts as an other-neutral.
            int savedCharIndex = charIndex;
            while (charIndex > 0) {
                lastChar = text.charAt(--charIndex);
                if (lastChar == '<') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                if (lastChar == '>') {
                    break;
                }
                // Quoted attribute values are jumped over, so a '<' or '>' inside quotes does not
                // end the tag.
                if (lastChar == '"' || lastChar == '\'') { // Nested quotes
                    char quote = lastChar;
                    while (charIndex > 0 && (lastChar = text.charAt(--charIndex)) != quote) {
                    }
                }
            }
            charIndex = savedCharIndex;
            lastChar = '>';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        /**
         * Skips forward over an HTML tag starting at the current '<'. Restores the position when no
         * tag end is found.
         */
        public final byte skipTagForward() {
            // Mirrors skipTagBackward: an unterminated tag restores the position, and the '<'
            // counts as an other-neutral.
            int savedCharIndex = charIndex;
            while (charIndex < length) {
                lastChar = text.charAt(charIndex++);
                if (lastChar == '>') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                if (lastChar == '"' || lastChar == '\'') { // Nested quotes
                    char quote = lastChar;
                    while (charIndex < length && (lastChar = text.charAt(charIndex++)) != quote) {
                    }
                }
            }
            charIndex = savedCharIndex;
            lastChar = '<';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }
    }

    /**
     * Builds formatters. Default settings map to the shared instances instead of new objects.
     */
    public static final class BidiFormatterBuilder {
        public boolean isRtlContext;
        public int flags;
        public TextDirectionHeuristic textDirectionHeuristic;

        /**
         * Constructor. Initializes with the directionality of the default locale.
         */
        public BidiFormatterBuilder() {
            // The default locale is read once, when the builder is created.
            initialize(isRtlLocale(Locale.getDefault()));
        }

        /**
         * @param rtlContext Whether the context directionality is RTL or not.
         * @return The shared default instance for that context.
         */
        public static BidiFormatter getInstance(boolean rtlContext) {
            return (rtlContext ? DEFAULT_RTL_INSTANCE : DEFAULT_LTR_INSTANCE);
        }

        public BidiFormatter build() {
            // The heuristic is compared by identity. Only the default object together with the
            // default flags yields a shared instance.
            if ((flags == DEFAULT_FLAGS)
                    && (textDirectionHeuristic == DEFAULT_TEXT_DIRECTION_HEURISTIC)) {
                return getInstance(isRtlContext);
            }
            return new BidiFormatter(isRtlContext, flags, textDirectionHeuristic);
        }

        /**
         * Also resets the flags and heuristic to their defaults.
         */
        public final void initialize(boolean isRtlContext) {
            this.isRtlContext = isRtlContext;
            textDirectionHeuristic = DEFAULT_TEXT_DIRECTION_HEURISTIC;
            flags = DEFAULT_FLAGS;
        }
    }
}
