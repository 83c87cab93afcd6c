/*
 * Callback for the enum names and value format found when visiting a JSON type.
 */
package unnamed;

import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonValueFormat;

import java.util.Set;

/**
 * Receives the allowed enum value names and the value format of a visited type.
 */
public interface JsonValueFormatVisitor {
    void visitEnumValues(Set<String> set);

    void visitFormat(JsonValueFormat jsonValueFormat);
}
