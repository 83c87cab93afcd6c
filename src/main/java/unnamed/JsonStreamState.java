/*
 * Exposes a Jackson parser's current token and its numeric type.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public interface JsonStreamState {
    JsonToken getCurrentToken();

    JsonParser.NumberType getNumberType();
}
