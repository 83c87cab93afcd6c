/*
 * Jackson tree node holding one immutable double. It reports itself as a floating-point token and
 * converts the value on request to text, BigDecimal, BigInteger, int or long. equals and hashCode
 * both follow Double's own comparison rules, so they agree with each other.
 */
package unnamed;
import com.fasterxml.jackson.core.io.NumberOutput;
import com.fasterxml.jackson.databind.SerializerProvider;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

public class JsonDoubleNode extends NumericJsonNode {
    public final double value;

    public JsonDoubleNode(double v) {
        this.value = v;
    }

    public static JsonDoubleNode ofDouble(double v) {
        return new JsonDoubleNode(v);
    }

    @Override
    public JsonParser.NumberType numberType() {
        return JsonParser.NumberType.DOUBLE;
    }

    @Override
    public JsonToken asToken() {
        return JsonToken.VALUE_NUMBER_FLOAT;
    }

    @Override
    public String asText() {
        return NumberOutput.toString(value);
    }

    @Override
    public BigInteger bigIntegerValue() {
        // Truncates toward zero through BigDecimal; for example, 2.9 gives 2.
        return decimalValue().toBigInteger();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o == null)
            return false;
        if (o instanceof JsonDoubleNode) {
            JsonDoubleNode other = (JsonDoubleNode) o;
            // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==.
            return Double.compare(value, other.value) == 0;
        }
        return false;
    }

    @Override
    public BigDecimal decimalValue() {
        // valueOf goes through the shortest decimal string, so 0.1 stays 0.1; NaN and the
        // infinities throw NumberFormatException.
        return BigDecimal.valueOf(value);
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public int hashCode() {
        long l = Double.doubleToLongBits(value);
        // Folds the high and low 32 bits together the same way Double.hashCode does, so equal
        // nodes hash alike.
        return ((int) l) ^ ((int) (l >> 32));
    }

    @Override
    public int intValue() {
        // The narrowing cast truncates toward zero, saturates at the int range and maps NaN to 0.
        return (int) value;
    }

    @Override
    public long longValue() {
        return (long) value;
    }

    @Override
    public final void serialize(JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeNumber(value);
    }

    @Override
    public Number numberValue() {
        return value;
    }

    @Override
    public boolean isNaN() {
        // Returns true for the infinities as well as for NaN.
        return Double.isNaN(value) || Double.isInfinite(value);
    }
}
