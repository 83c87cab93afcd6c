/*
 * Format visitor callback that receives a value's JSON number type.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;

public interface NumberTypeVisitor extends JsonValueFormatVisitor {
    void visitNumberType(JsonParser.NumberType numberType);
}
