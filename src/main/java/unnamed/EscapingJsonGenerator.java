/*
 * Abstract Jackson generator base that holds the escaping and quoting settings shared by its
 * concrete writers. These settings are the ASCII escape table, optional custom escapes, the
 * highest unescaped char, the root separator and an unquoted-field-names flag. The constructor
 * derives the flags from the standard feature bits. enable, _checkStdFeatureChanges and
 * setCharacterEscapes keep the fields in step when the configuration changes. verifyValueWrite
 * takes a status code and dispatches to the configured pretty printer before a value is written,
 * or raises an error.
 */
package unnamed;
import com.fasterxml.jackson.core.base.GeneratorBase;
import com.fasterxml.jackson.core.io.CharTypes;
import com.fasterxml.jackson.core.io.IOContext;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.core.ObjectCodec;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.io.CharacterEscapes;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;

import java.io.IOException;

/**
 * 带转义配置的 JSON 生成器基类
 */
public abstract class EscapingJsonGenerator extends GeneratorBase {

	/**
	 * escapeCodes references this same static array until setCharacterEscapes installs another
	 * table.
	 */
	public static final int[] escapeCodesDefault = CharTypes.get7BitOutputEscapes();

	public final IOContext ioContext;

	/**
	 * ASCII 字符的转义表
	 */
	public int[] escapeCodes = escapeCodesDefault;
	
	/**
	 * 自定义转义规则, 为 null 时使用默认转义表
	 */
	public CharacterEscapes characterEscapes;

	/**
	 * 不转义的最大字符码, 开启 {@link Feature#ESCAPE_NON_ASCII} 时为 127
	 */
	public int highestNonEscapedChar;

	/**
	 * 根级值之间的分隔符
	 */
	public SerializableString rootValueSeparator = DefaultPrettyPrinter.DEFAULT_ROOT_VALUE_SEPARATOR;

	/**
	 * {@link Feature#QUOTE_FIELD_NAMES} 未开启时为 true
	 */
	public boolean unquotedFieldNames;

	public EscapingJsonGenerator(IOContext ioContext, int stdFeatures, ObjectCodec podCodec) {
		super(stdFeatures, podCodec);
		this.ioContext = ioContext;
		if (Feature.ESCAPE_NON_ASCII.enabledIn(stdFeatures)) {
			// Left at 0 when the feature is off, and changed later only through
			// setHighestNonEscapedChar.
			highestNonEscapedChar = 127;
		}
		// Computed once here from the initial bits. After this, enable and _checkStdFeatureChanges
		// update it.
		unquotedFieldNames = !Feature.QUOTE_FIELD_NAMES.enabledIn(stdFeatures);
	}

	/*
	 **************************************************************
	 * Overridden configuration methods
	 **************************************************************
	 */

	@Override
	public JsonGenerator enable(Feature f) {
		super.enable(f);
		// Passing QUOTE_FIELD_NAMES here turns unquoted field names off.
		if (f == Feature.QUOTE_FIELD_NAMES) {
			// Enabling any other feature leaves the flag unchanged.
			unquotedFieldNames = false;
		}
		return this;
	}

	@Override
	public final void writeStringField(String fieldName, String value) throws IOException
	{
		// The field name must go first so the value lands in the object entry it names. Both calls
		// go through the overridable writers.
		writeFieldName(fieldName);
		writeString(value);
	}

	@Override
	public JsonGenerator setCharacterEscapes(CharacterEscapes esc)
	{
		characterEscapes = esc;
		// Passing null restores both the default table and a null characterEscapes. Otherwise the
		// table comes from the supplied escapes.
		if (esc == null) { // revert to standard
			escapeCodes = escapeCodesDefault;
		} else {
			escapeCodes = esc.getEscapeCodesForAscii();
		}
		return this;
	}

	@Override
	public void _checkStdFeatureChanges(int values, int mask)
	{
		super._checkStdFeatureChanges(values, mask);
		// Recomputed from the full new bit set, so this path tracks both turning quoting on and
		// turning it off.
		unquotedFieldNames = !Feature.QUOTE_FIELD_NAMES.enabledIn(values);
	}

	@Override
	public JsonGenerator setHighestNonEscapedChar(int charCode)
	{
		// Negative codes clamp to 0: e.g. -5 becomes 0, while 127 is kept as is.
		highestNonEscapedChar = (charCode < 0) ? 0 : charCode;
		return this;
	}

	@Override
	public JsonGenerator setRootValueSeparator(SerializableString sep) {
		rootValueSeparator = sep;
		return this;
	}

	public void reportCantWriteValueExpectingFieldName(String typeMsg) throws IOException {
		_reportError(String.format("Can not %s, expecting field name (context: %s)",
				typeMsg, _writeContext.typeDesc()));
		// Jackson's _reportError throws, so this line only marks that the method never returns
		// normally.
		throw null;
	}

	/*
	 **************************************************************
	 * 共用方法
	 **************************************************************
	 */

	/**
	 * Method called before a value is to be output, to verify
	 * that context allows it, and to do other housekeeping (write
	 * separators through the pretty printer)
	 */
	public void verifyValueWrite(String typeMsg, int status) throws IOException
	{
		// Status codes: 0 means the first value in a context, 1 an array element after another, 2
		// a value after a field name, 3 a following root value, and 5 an error. Any other code, 4
		// included, goes to _throwInternal.
		switch (status) {
		case 0:
			// At root level with status 0, neither branch runs and nothing is written.
			if (_writeContext.inArray()) {
				_cfgPrettyPrinter.beforeArrayValues(this);
			} else if (_writeContext.inObject()) {
				_cfgPrettyPrinter.beforeObjectEntries(this);
			}
			break;

		case 1:
			_cfgPrettyPrinter.writeArrayValueSeparator(this);
			break;

		case 2:
			_cfgPrettyPrinter.writeObjectFieldValueSeparator(this);
			break;

		case 3: // 要使用正确的根级分隔符
			_cfgPrettyPrinter.writeRootValueSeparator(this);
			break;

		case 5: // 此处需要字段名而不是值
			reportCantWriteValueExpectingFieldName(typeMsg);
			throw null;

		default:
			_throwInternal();
			throw null;
		}
	}
}
