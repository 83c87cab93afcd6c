/*
 * Parses a decimal float with optional sign, fraction and exponent from the characters of string
 * from offset up to, but not including, index length; length is an end index, not a count.
 * Significant digits build up in a long mantissa while a base-ten exponent is tracked on its own,
 * and the mantissa is scaled once at the end from one of the two power tables. Empty input, input
 * with no digits, a dangling exponent, or a mantissa or exponent that is too large returns NaN
 * instead of throwing. Trailing text just ends the parse, and the index where it stopped is left
 * in position.
 */
package unnamed;

public class FloatParser {

    /**
     * Indexed by a positive exponent from 0 to 38, so one multiply scales the mantissa up.
     */
    public static final float[] powersOfTen = new float[]{
            1f,
            1e1f,
            1e2f,
            1e3f,
            1e4f,
            1e5f,
            1e6f,
            1e7f,
            1e8f,
            1e9f,
            1e10f,
            1e11f,
            1e12f,
            1e13f,
            1e14f,
            1e15f,
            1e16f,
            1e17f,
            1e18f,
            1e19f,
            1e20f,
            1e21f,
            1e22f,
            1e23f,
            1e24f,
            1e25f,
            1e26f,
            1e27f,
            1e28f,
            1e29f,
            1e30f,
            1e31f,
            1e32f,
            1e33f,
            1e34f,
            1e35f,
            1e36f,
            1e37f,
            1e38f,
    };

    /**
     * Indexed by the negated exponent; it stops at 1e-38, so smaller exponents are scaled in two
     * steps further down.
     */
    public static final float[] inversePowersOfTen = new float[]{
            1f,
            1e-1f,
            1e-2f,
            1e-3f,
            1e-4f,
            1e-5f,
            1e-6f,
            1e-7f,
            1e-8f,
            1e-9f,
            1e-10f,
            1e-11f,
            1e-12f,
            1e-13f,
            1e-14f,
            1e-15f,
            1e-16f,
            1e-17f,
            1e-18f,
            1e-19f,
            1e-20f,
            1e-21f,
            1e-22f,
            1e-23f,
            1e-24f,
            1e-25f,
            1e-26f,
            1e-27f,
            1e-28f,
            1e-29f,
            1e-30f,
            1e-31f,
            1e-32f,
            1e-33f,
            1e-34f,
            1e-35f,
            1e-36f,
            1e-37f,
            1e-38f,
    };

    public int getPosition() {
        return position;
    }

    /**
     * Each parseFloat call overwrites this, so read it through getPosition before the next parse
     * on the same instance.
     */
    public int position;

    public float parseFloat(String string, int offset, int length) {
        position = offset;
        // An empty range gives NaN and leaves position at offset.
        if (offset >= length) {
            return Float.NaN;
        }

        boolean negative;
        // The '+' case falls through into default, so both an explicit plus and a bare digit give
        // negative == false.
        switch (string.charAt(offset)) {
            case '-': {
                negative = true;
                position++;
                break;
            }
            case '+': {
                position++;
            }
            default: {
                negative = false;
            }
        }

        int integralStart = position;
        // fractional is the mantissa; integralDigits counts digits up to the last non-zero one;
        // exponent first holds zeros not yet folded into the mantissa and later the power of ten;
        // leadingZeros counts zeros before the first non-zero digit, on either side of the point.
        long fractional = 0;
        int integralDigits = 0;
        int exponent = 0;
        int leadingZeros = 0;
        boolean exponentSign = false;
        boolean noExponent = false;
        boolean decimal = false;
        int decimalPosition = 0;

        while (position < length) {
            char c = string.charAt(position);
            if (c == '0') {
                // Zeros before any non-zero digit add nothing to the mantissa; later zeros wait in
                // exponent in case they turn out to be trailing.
                if (integralDigits == 0) {
                    leadingZeros++;
                } else {
                    exponent++;
                }
            } else if (c >= '1' && c <= '9') {
                int digits = integralDigits + exponent;
                // pending zeros become part of the mantissa once a non-zero digit follows
                while (exponent > 0) {
                    // These guards before each multiply by ten, and the sign check after a digit
                    // is added, turn a mantissa that would not fit in a long into NaN.
                    if (fractional > 0xcccccccccccccccL) {
                        return Float.NaN;
                    }
                    fractional *= 10L;
                    exponent--;
                }
                if (fractional > 0xcccccccccccccccL) {
                    return Float.NaN;
                }
                fractional = fractional * 10L + (c - '0');
                // For "105": '1' gives mantissa 1, '0' makes exponent 1, '5' folds that zero in
                // (10) and appends 5, giving 105 with integralDigits 3.
                integralDigits = digits + 1;
                if (fractional < 0) {
                    return Float.NaN;
                }
            } else if (c == '.') {
                // A second point ends the number, and position stays on it.
                if (decimal) {
                    break;
                }
                decimal = true;
                // This is relative to integralStart, so the sign character is not counted.
                decimalPosition = position - integralStart;
            } else {
                break;
            }
            position++;
        }
        if (decimal && position == decimalPosition + 1) {
            return Float.NaN;
        }
        // A number made only of zeros, such as "0" or "0.00", counts as one digit with mantissa 0;
        // no digits at all gives NaN.
        if (integralDigits == 0) {
            if (leadingZeros == 0) {
                return Float.NaN;
            }
            integralDigits = 1;
        }

        if (decimal) {
            // For "0.05": decimalPosition 1, leadingZeros 2, integralDigits 1, so exponent is -2
            // and 5 * 1e-2 = 0.05. For "12.50", 2 - 0 - 3 = -1, and 125 * 0.1 = 12.5; the trailing
            // zero drops out.
            exponent = decimalPosition - leadingZeros - integralDigits;
        }
        if (position < length && (string.charAt(position) == 'E' || string.charAt(position) == 'e')) {
            position++;
            if (position == length) {
                return Float.NaN;
            }
            // '-' falls through to '+' so that either sign is consumed; a digit is left for the
            // loop below.
            switch (string.charAt(position)) {
                case '-':
                    exponentSign = true;
                case '+':
                    position++;
                    break;
                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                    break;
                default:
                    noExponent = true;
                    // Any other character steps back onto the 'e' and leaves it unread, so "3ex"
                    // parses as 3 with position on the 'e'.
                    position--;
                    break;
            }

            if (!noExponent) {
                int start = position;
                int e = 0;
                while (position < length) {
                    char c = string.charAt(position);
                    if (c < '0' || c > '9') {
                        break;
                    }
                    if (e > Integer.MAX_VALUE / 10) {
                        return Float.NaN;
                    }
                    e = e * 10 + (c - '0');
                    position++;
                }
                // A sign with no digits after it, as in "1e+", gives NaN.
                if (position == start) {
                    return Float.NaN;
                }
                if (exponentSign) {
                    exponent -= e;
                } else {
                    exponent += e;
                }
            }
        }

        int digits = integralDigits + exponent;
        // digits is the decimal magnitude of the value; anything outside this range is rejected
        // before the table lookup.
        if (digits > 39 || digits < -44) {
            return Float.NaN;
        }

        float result = fractional;
        if (fractional != 0) {
            if (exponent > 0) {
                result *= powersOfTen[exponent];
            } else if (exponent < 0) {
                // Exponent -45 is applied as 1e-20 and then 1e-25 from the table, because the
                // table ends at 1e-38.
                if (exponent < -38) {
                    result *= 1e-20;
                    exponent += 20;
                }
                result *= inversePowersOfTen[-exponent];
            }
        }
        // Negating after scaling means "-0" yields -0.0f.
        return negative ? -result : result;
    }
}
