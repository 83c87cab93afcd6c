/*
 * Guesses a charset name for raw bytes. A charset hint, if present, is returned as is; otherwise
 * one pass feeds every byte to three parallel checks for UTF-8, ISO-8859-1 and Shift JIS, each of
 * which can rule its charset out while gathering counts. The counts then pick among the survivors
 * in a fixed priority, ending with the platform default when all three are ruled out.
 */
package unnamed;

import com.google.zxing.DecodeHintType;

import java.nio.charset.Charset;
import java.util.Map;

public final class CharsetGuesser {

    public static final String DEFAULT_CHARSET_NAME =
            Charset.defaultCharset().name();
    /**
     * When the platform default is a Japanese encoding, any input that stays valid Shift JIS and
     * is not chosen as UTF-8 is reported as SJIS.
     */
    public static final boolean IS_JAPANESE_CHARSET =
            "SJIS".equalsIgnoreCase(DEFAULT_CHARSET_NAME) ||
                    "EUC_JP".equalsIgnoreCase(DEFAULT_CHARSET_NAME);

    public static String guessCharset(byte[] bytes, Map<DecodeHintType,?> hints) {
        if (hints != null && hints.containsKey(DecodeHintType.CHARACTER_SET)) {
            return hints.get(DecodeHintType.CHARACTER_SET).toString();
        }

        int length = bytes.length;
        boolean canBeISO88591 = true;
        boolean canBeShiftJIS = true;
        boolean canBeUTF8 = true;
        // The byte order mark counts only when at least one byte follows its three bytes.
        boolean sawUTF8Bom = bytes.length > 3 && bytes[0] == (byte) 0xEF &&
                bytes[1] == (byte) 0xBB && bytes[2] == (byte) 0xBF;
        int utf8bytes = 0;
        int utf8DoubleByteSequenceCount = 0;
        int utf8TripleByteSequenceCount = 0;
        int utf8QuadrupleByteSequenceCount = 0;
        // Trail bytes still expected after a Shift JIS lead byte
        int sjisBytesLeft = 0;
        // Half-width katakana seen in total, and the longest and current runs of them
        int sjisKatakanaChars = 0;
        int sjisMaxKatakanaWordLength = 0;
        int sjisCurKatakanaWordLength = 0;
        // Longest and current runs of double-byte Shift JIS characters
        int sjisMaxDoubleBytesWordLength = 0;
        int sjisCurDoubleBytesWordLength = 0;
        // High ISO-8859-1 bytes that are not letters
        int isoHighOther = 0;

        // The scan stops early once all three candidates are ruled out.
        for (int i = 0; i < length && (canBeISO88591 || canBeShiftJIS || canBeUTF8); i++) {

            int value = bytes[i] & 0xFF;

            // UTF-8 stuff
            if (canBeUTF8) {
                // While continuation bytes are owed, each byte with its top bit set pays one; a
                // byte below 0x80 ends UTF-8.
                if (utf8bytes > 0) {
                    if ((value & 0x80) != 0) {
                        utf8bytes--;
                    } else {
                        canBeUTF8 = false;
                    }
                } else if ((value & 0x80) != 0) {
                    // The lead byte sets how many continuation bytes follow: 110xxxxx one,
                    // 1110xxxx two, 11110xxx three; for 0xE3 the 0x40 and 0x20 bits are set and
                    // 0x10 is clear, so two are owed. A lone 10xxxxxx or 11111xxx rules UTF-8 out.
                    if ((value & 0x40) == 0) {
                        canBeUTF8 = false;
                    } else {
                        utf8bytes++;
                        if ((value & 0x20) == 0) {
                            utf8DoubleByteSequenceCount++;
                        } else {
                            utf8bytes++;
                            if ((value & 0x10) == 0) {
                                utf8TripleByteSequenceCount++;
                            } else {
                                utf8bytes++;
                                if ((value & 0x08) == 0) {
                                    utf8QuadrupleByteSequenceCount++;
                                } else {
                                    canBeUTF8 = false;
                                }
                            }
                        }
                    }
                }
            }

            // ISO-8859-1 stuff
            if (canBeISO88591) {
                // Bytes 0x80 to 0x9F rule out ISO-8859-1; 0xA0 to 0xBF and the multiplication and
                // division signs count as high non-letters.
                if (value > 0x7F && value < 0xA0) {
                    canBeISO88591 = false;
                } else if (value > 0x9F) {
                    if (value < 0xC0 || value == 0xD7 || value == 0xF7) {
                        isoHighOther++;
                    }
                }
            }

            // Shift JIS stuff
            if (canBeShiftJIS) {
                // A trail byte must lie in 0x40 to 0xFC and not be 0x7F; as a first byte, 0x80,
                // 0xA0 and anything above 0xEF are invalid.
                if (sjisBytesLeft > 0) {

                    if (value < 0x40 || value == 0x7F || value > 0xFC) {
                        canBeShiftJIS = false;
                    } else {
                        sjisBytesLeft--;
                    }

                } else if (value == 0x80 || value == 0xA0 || value > 0xEF) {
                    canBeShiftJIS = false;
                } else if (value > 0xA0 && value < 0xE0) {
                    // Bytes 0xA1 to 0xDF are single-byte half-width katakana; they extend the
                    // katakana run and break the double-byte run.
                    sjisKatakanaChars++;
                    sjisCurDoubleBytesWordLength = 0;
                    sjisCurKatakanaWordLength++;
                    if (sjisCurKatakanaWordLength > sjisMaxKatakanaWordLength) {
                        sjisMaxKatakanaWordLength = sjisCurKatakanaWordLength;
                    }
                }
                else if (value > 0x7F) {
                    // The remaining high bytes, 0x81 to 0x9F and 0xE0 to 0xEF, are lead bytes
                    // owing one trail byte.
                    sjisBytesLeft++;
                    sjisCurKatakanaWordLength = 0;
                    sjisCurDoubleBytesWordLength++;
                    if (sjisCurDoubleBytesWordLength > sjisMaxDoubleBytesWordLength) {
                        sjisMaxDoubleBytesWordLength = sjisCurDoubleBytesWordLength;
                    }
                } else {
                    sjisCurKatakanaWordLength = 0;
                    sjisCurDoubleBytesWordLength = 0;
                }

                }
            }


        // A sequence left unfinished at the end rules its charset out.
        if (canBeUTF8 && utf8bytes > 0) {
            canBeUTF8 = false;
        }
        if (canBeShiftJIS && sjisBytesLeft > 0) {
            canBeShiftJIS = false;
        }

        // Pure ASCII passes the UTF-8 checks but has no multibyte sequence, so it falls through to
        // the later cases.
        if (canBeUTF8 && (sawUTF8Bom || (utf8DoubleByteSequenceCount + utf8TripleByteSequenceCount + utf8QuadrupleByteSequenceCount) > 0)) {
            return "UTF8";
        }

        if (canBeShiftJIS && (IS_JAPANESE_CHARSET || sjisMaxKatakanaWordLength >= 3 || sjisMaxDoubleBytesWordLength >= 3)) {
            return "SJIS";
        }

        if (canBeISO88591 && canBeShiftJIS) {
            // Two katakana bytes forming one run, or high non-letters making up at least a tenth
            // of the input, tip the choice to SJIS: 2 such bytes in 20 give 20 >= 20. An empty
            // array also lands here, since 0 >= 0.
            if ((sjisMaxKatakanaWordLength == 2 && sjisKatakanaChars == 2) || isoHighOther * 10 >= length) {
                return "SJIS";
            } else {
                return "ISO8859_1";
            }
        }

        // Otherwise the first surviving candidate wins, in the order ISO-8859-1, Shift JIS, UTF-8.
        if (canBeISO88591) {
            return "ISO8859_1";
        }
        if (canBeShiftJIS) {
            return "SJIS";
        }
        if (canBeUTF8) {
            return "UTF8";
        }

        return DEFAULT_CHARSET_NAME;
    }

}
