/*
 * JSON numeric node that wraps a BigInteger. It reports its number type as BIG_INTEGER and its
 * token as an integer, writes the value unquoted, and delegates each conversion to BigInteger's
 * own narrowing.
 */
package unnamed;
import com.fasterxml.jackson.databind.SerializerProvider;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

// 大整数类型JSON节点类
// 用于处理可能超过long范围的大整数值
public class BigIntegerJsonNode extends NumericJsonNode {
    public final BigInteger _value;

    static {
        BigInteger.valueOf(Integer.MIN_VALUE);
        BigInteger.valueOf(Integer.MAX_VALUE);
        BigInteger.valueOf(Long.MIN_VALUE);
        BigInteger.valueOf(Long.MAX_VALUE);
    }

    // 构造函数，初始化大整数值
    public BigIntegerJsonNode(BigInteger v) {
        // Stores v without checking it. A null v makes asText, equals, hashCode and the
        // conversions throw NullPointerException.
        _value = v;
    }

    // 静态工厂方法，创建BigIntegerJsonNode实例
    public static BigIntegerJsonNode of(BigInteger v) {
        return new BigIntegerJsonNode(v);
    }

    @Override
    public JsonParser.NumberType numberType() {
        return JsonParser.NumberType.BIG_INTEGER;
    }

    @Override
    public JsonToken asToken() {
        return JsonToken.VALUE_NUMBER_INT;
    }

    @Override
    public String asText() {
        return _value.toString();
    }

    @Override
    public BigInteger bigIntegerValue() {
        return _value;
    }

    // 比较对象是否相等，基于大整数值的比较
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        if (!(o instanceof BigIntegerJsonNode)) return false;
        // Equal only to another BigIntegerJsonNode holding an equal value. Another node class with
        // the same number is not equal.
        return ((BigIntegerJsonNode) o)._value.equals(_value);
    }

    // 转换为BigDecimal类型返回
    @Override
    public BigDecimal decimalValue() {
        return new BigDecimal(_value);
    }

    // 转换为double类型返回，可能丢失精度
    @Override
    public double doubleValue() {
        // Magnitudes beyond the double range become infinity.
        return _value.doubleValue();
    }

    // 计算哈希值，基于大整数值的哈希
    @Override
    public int hashCode() {
        // Matches equals, which also compares only the wrapped value.
        return _value.hashCode();
    }

    // 转换为int类型返回，可能溢出
    @Override
    public int intValue() {
        // Keeps only the low 32 bits; for example, 2^32 + 5 yields 5.
        return _value.intValue();
    }

    // 转换为long类型返回，可能溢出
    @Override
    public long longValue() {
        // Keeps only the low 64 bits, so larger values wrap silently.
        return _value.longValue();
    }

    // 序列化为JSON，直接输出大整数值
    @Override
    public final void serialize(JsonGenerator g, SerializerProvider provider)
            throws IOException, JsonProcessingException {
        g.writeNumber(_value);
    }

    // 获取Number类型的值，返回BigInteger实例
    @Override
    public Number numberValue() {
        return _value;
    }

}
