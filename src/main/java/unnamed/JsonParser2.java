/*
 * Converts a raw value or text to a requested Java type by trying an ordered chain of converters.
 * Text wrapped in brackets or braces is first parsed into a JSON array or object.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonParser2
{
	/**
	 * Order matters: convert tries converters first to last, so FallbackConverter, added last, is
	 * reached only when every earlier one declines or returns null.
	 */
	public static List<ValueConverter> converters;

	static
	{
		JsonParser2.converters = new ArrayList<ValueConverter>();
		JsonParser2.converters.add(new PrimaryConverter());
		JsonParser2.converters.add(new SecondaryConverter());
		JsonParser2.converters.add(new TertiaryConverter());
		JsonParser2.converters.add(new QuaternaryConverter());
		JsonParser2.converters.add(new QuinaryConverter());
		JsonParser2.converters.add(new SenaryConverter());
		JsonParser2.converters.add(new SeptenaryConverter());
		JsonParser2.converters.add(new FallbackConverter());
	}

	// Returns the first non-null result of a converter that accepts the type
	public static final <T> T convert(final Object o, final Type type) {
		for (final ValueConverter converter : JsonParser2.converters) {
			if (converter.canConvert(TypeResolver.rawType(type))) {
				final Object result = converter.convert(o, type);
				if (result != null) {
					return (T)result;
				}
			}
		}
		// Null when no converter accepts the raw type or every accepting one returns null.
		return null;
	}

	// Bracketed text is parsed as a JSON array or object before conversion
	public static final Object parse(final String s, final Type type) {
		// Null or empty text gives null. Other text is trimmed and parsed only when it both starts
		// and ends with [ ] or { }; otherwise the trimmed string itself goes to convert.
		if (s != null) {
			if (s.length() != 0) {
				final String trim = s.trim();
				final boolean startsWith = trim.startsWith("[");
				Object parse;
				if (startsWith && trim.endsWith("]")) {
					parse = new org.json.alipay.a(trim);
				}
				else {
					if (!trim.startsWith("{") || !trim.endsWith("}")) {
						return convert(trim, type);
					}
					parse = new org.json.alipay.b(trim);
				}
				return convert(parse, type);
			}
		}
		return null;
	}
}
