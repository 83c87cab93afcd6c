/*
 * Decodes one Code 93 symbol from a single row of a binary image. findStartPattern finds the
 * leading asterisk by sliding a six-run window over bar and space widths. decodeRow then reads six
 * runs at a time, turns each into bits with toPattern and into a character with patternToChar, and
 * stops at the next asterisk. It verifies and drops the two trailing check characters, then
 * decodeExtended turns the shift pairs into full ASCII. The counters array and the decodedChars
 * builder are instance state reused by both scanning methods, so one instance must decode one row
 * at a time.
 */
package unnamed;
import com.google.zxing.ResultPoint;
import com.google.zxing.Result;
import com.google.zxing.oned.OneDReader;
import com.google.zxing.common.BitArray;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Arrays;
import java.util.Map;

/**
 * <p>Decodes Code 93 barcodes.</p>
 */
public final class Code93Reader extends OneDReader {

    // 'abcd' stand in for the shift characters of the extended mode.
    public static final char[] ALPHABET =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".toCharArray();
    /**
     * Index-parallel to ALPHABET: the entry at index i is the value toPattern must produce for
     * ALPHABET[i]. Both arrays hold 48 entries, so index 47 pairs with '*'.
     */
    public static final int[] CHARACTER_ENCODINGS = {
            0x114, 0x148, 0x144, 0x142, 0x128, 0x124, 0x122, 0x150, 0x112, 0x10A, // 0-9
            0x1A8, 0x1A4, 0x1A2, 0x194, 0x192, 0x18A, 0x168, 0x164, 0x162, 0x134, // A-J
            0x11A, 0x158, 0x14C, 0x146, 0x12C, 0x116, 0x1B4, 0x1B2, 0x1AC, 0x1A6, // K-T
            0x196, 0x19A, 0x16C, 0x166, 0x136, 0x13A, 0x12E, 0x1D4, 0x1D2, 0x1CA, // U-$
            0x16E, 0x176, 0x1AE, 0x126, 0x1DA, 0x1D6, 0x132, 0x15E, // /-*
    };
    /**
     * Taken from index 47, the slot paired with '*', so the start guard and the stop guard are
     * both matched against this one value.
     */
    public static final int ASTERISK_ENCODING = CHARACTER_ENCODINGS[47];

    /**
     * Result buffer reused across calls. decodeRow empties it first and returns a new String built
     * by decodeExtended, so the builder itself is never handed out.
     */
    public final StringBuilder decodedChars = new StringBuilder(20);
    /**
     * One slot per run of one Code 93 character: bars at even indexes, spaces at odd indexes.
     */
    public final int[] counters = new int[6];

    /**
     * The caller must supply at least two characters. The second-to-last character is checked with
     * weights cycling up to 20 over the data before it. The last is checked with weights cycling
     * up to 15 over everything before it, including the first check character.
     */
    public static void verifyChecksums(CharSequence a) throws ChecksumException {
        int length = a.length();
        int checkPos = length - 2;
        computeChecksum(a, checkPos, 20);
        int digitCheckPos = length - 1;
        computeChecksum(a, digitCheckPos, 15);
    }

    /**
     * Weighted modulo-47 check of the character at checkPos against all characters before it,
     * using each character's index in the alphabet string. Example: for "ABV" with checkPos 2, 'B'
     * (11) has weight 1 and 'A' (10) has weight 2, giving 31, and ALPHABET[31] is 'V', so it
     * passes.
     */
    public static void computeChecksum(CharSequence a, int checkPos, int maxWeight)
            throws ChecksumException {
        int weight = 1;
        int total = 0;
        // Walks leftward so that weight 1 belongs to the character just before checkPos.
        for (int i = checkPos - 1; i >= 0; i--) {
            int character = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(a.charAt(i));
            total += weight * character;
            // With maxWeight 20, the 21st character back gets weight 1 again.
            if (++weight > maxWeight) {
                weight = 1;
            }
        }
        // The index is total % 47, so '*' at index 47 can never be a valid check character.
        if (a.charAt(checkPos) != ALPHABET[total % 47]) {
            throw ChecksumException.getChecksumInstance();
        }
    }

    /**
     * Copies unshifted characters as they are and replaces each shift marker 'a' to 'd' plus the
     * character after it with one output character. For example, "XdA" becomes "Xa".
     */
    public static String decodeExtended(CharSequence encoded) throws FormatException {
        int length = encoded.length();
        StringBuilder decoded = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            char c = encoded.charAt(i);
            // A shift marker needs a following character, so a marker in the last position throws
            // FormatException.
            if (c >= 'a' && c <= 'd') {
                if (i >= length - 1) {
                    throw FormatException.getFormatInstance();
                }
                char
                        next = encoded.charAt(i + 1);
                // The initial '\0' only satisfies definite assignment: c is known to be 'a' to
                // 'd', and every case either sets decodedChar or throws.
                char
                        decodedChar = '\0';
                switch (c) {
                    case 'd':
                        // +A to +Z map to a to z
                        if (next >= 'A' && next <= 'Z') {
                            // Example: 'A' (65) plus 32 gives 'a' (97).
                            decodedChar = (char) (next + 32);
                        } else {
                            throw FormatException.getFormatInstance();
                        }
                        break;
                    case 'a':
                        // $A to $Z map to control codes SH to SB
                        if (next >= 'A' && next <= 'Z') {
                            // Example: 'A' (65) minus 64 gives character 1.
                            decodedChar = (char) (next - 64);
                        } else {
                            throw FormatException.getFormatInstance();
                        }
                        break;
                    case 'b':
                        // Five sub-ranges of the following letter; for example, 'F' (70) minus 11
                        // gives ';' (59). Anything outside 'A' to 'Z' throws.
                        if (next >= 'A' && next <= 'E') {
                            // %A to %E map to control codes ESC to USep
                            decodedChar = (char) (next - 38);
                        } else if (next >= 'F' && next <= 'J') {
                            // %F to %J map to ; < = > ?
                            decodedChar = (char) (next - 11);
                        } else if (next >= 'K' && next <= 'O') {
                            // %K to %O map to [ \ ] ^ _
                            decodedChar = (char) (next + 16);
                        } else if (next >= 'P' && next <= 'S') {
                            // %P to %S map to { | } ~
                            decodedChar = (char) (next + 43);
                        } else if (next >= 'T' && next <= 'Z') {
                            // %T to %Z all map to DEL (127)
                            decodedChar = 127;
                        } else {
                            throw FormatException.getFormatInstance();
                        }
                        break;
                    case 'c':
                        // /A to /O map to ! to / and /Z maps to :
                        if (next >= 'A' && next <= 'O') {
                            // Example: 'A' (65) minus 32 gives '!' (33). 'P' to 'Y' have no
                            // mapping here and throw.
                            decodedChar = (char) (next - 32);
                        } else if (next == 'Z') {
                            decodedChar = ':';
                        } else {
                            throw FormatException.getFormatInstance();
                        }
                        break;
                }
                decoded.append(decodedChar);
                // bump up i again since we read two characters
                i++;
            } else {
                decoded.append(c);
            }
        }
        return decoded.toString();
    }

    /**
     * Linear search over the 48 encodings. A value that matches none throws NotFoundException,
     * which aborts the whole row in decodeRow.
     */
    public static char patternToChar(int pattern) throws NotFoundException {
        for (int i = 0; i < CHARACTER_ENCODINGS.length; i++) {
            if (CHARACTER_ENCODINGS[i] == pattern) {
                return ALPHABET[i];
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public Result decodeRow(int rowNumber,
                                   BitArray row,
                                   Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {

        // start[1] is the first position after the start asterisk. Skipping to the next bar means
        // the start asterisk itself is never appended.
        int[] start = findStartPattern(row);
        int nextStart = row.getNextSet(start[1]);
        int end = row.getSize();

        int[] theCounters = counters;
        // Clears the widths findStartPattern left in the shared array.
        Arrays.fill(theCounters, 0);

        StringBuilder result = decodedChars;
        result.setLength(0);

        char c;
        int lastStart;
        do {
            // Fills all six slots with the run widths starting at nextStart.
            OneDReader.recordPattern(row, nextStart, theCounters);
            int pattern = toPattern(theCounters);
            // Negative when any run scales outside 1 to 4 modules.
            if (pattern < 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            c = patternToChar(pattern);
            result.append(c);
            lastStart = nextStart;
            // Moves past the six runs just read, then skips to the next bar where the following
            // character begins.
            for (int counter : theCounters) {
                nextStart += counter;
            }
            nextStart = row.getNextSet(nextStart);
        } while (c != '*');
        // Drops the stop asterisk that ended the loop.
        result.deleteCharAt(result.length() - 1);
        // theCounters still holds the runs of the stop asterisk here, so this sum is the stop
        // pattern's width.
        int lastPatternSize = 0;
        for (int counter : theCounters) {
            lastPatternSize += counter;
        }
        // the stop pattern must be followed by a bar
        if (nextStart == end || !row.get(nextStart)) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The two check characters must be present. A start asterisk followed directly by the stop
        // asterisk leaves an empty result and is rejected.
        if (result.length() < 2) {
            throw NotFoundException.getNotFoundInstance();
        }
        verifyChecksums(result);

        // The check characters are removed only after they have been verified, so they never reach
        // decodeExtended.
        result.setLength(result.length() - 2);

        String resultString = decodeExtended(result);
        // left is the midpoint of the start pattern; right is the midpoint of the stop pattern.
        float left = (start[1] + start[0]) / 2.0f;
        float right = lastStart + lastPatternSize / 2.0f;

        return new Result(
                resultString,
                null,
                new ResultPoint[]{
                        new ResultPoint(left, rowNumber),
                        new ResultPoint(right, rowNumber),
                },
                BarcodeFormat.CODE_93);

    }

    /**
     * Returns {start of the matching window, first position after it}. A row with no bar throws at
     * once, because the loop starts at width.
     */
    public final int[] findStartPattern(BitArray row) throws NotFoundException {
        int width = row.getSize();
        int pos = row.getNextSet(0);
        int patternStart = pos;
        Arrays.fill(counters, 0);
        int[] theCounters = counters;
        int patternLength = theCounters.length;
        boolean isWhite = false;
        int counterPosition = 0;
        for (; pos < width; pos++) {
            // A pixel of the expected colour lengthens the current run; a colour change closes it.
            if (row.get(pos) != isWhite) {
                theCounters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    // The window holds six runs and a seventh is beginning, so it is tested as a
                    // whole.
                    if (toPattern(theCounters) == ASTERISK_ENCODING) {
                        return new int[]{patternStart, pos};
                    }
                    // Slides the window by one bar-space pair. Example: {3,1,2,2,1,4} advances
                    // patternStart by 4 and leaves {2,2,1,4,0,0}; the new run is then counted in
                    // slot 4.
                    patternStart += theCounters[0] + theCounters[1];
                    System.arraycopy(theCounters, 2, theCounters, 0, counterPosition - 1);
                    theCounters[counterPosition - 1] = 0;
                    theCounters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                // The pixel that changed colour is the first pixel of the new run.
                theCounters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Scales each run to a nine-module character width. Each scaled width must be 1 to 4. Bars
     * append that many 1 bits and spaces append that many 0 bits. Example: {1,1,1,1,1,10} sums to
     * 15, and 10 × 9 / 15 rounds to 6, so it returns -1.
     */
    public static int toPattern(int[] counters) {
        int max = counters.length;
        int sum = 0;
        for (int counter : counters) {
            sum += counter;
        }
        int pattern = 0;
        for (int i = 0; i < max; i++) {
            int scaled = Math.round(counters[i] * 9.0f / sum);
            if (scaled <= 0 || scaled > 4) {
                return -1;
            }
            if ((i & 0x01) == 0) {
                for (int j = 0; j < scaled; j++) {
                    pattern = (pattern << 1) | 0x01;
                }
            } else {
                pattern <<= scaled;
            }
        }
        return pattern;
    }
}
