package unnamed;
import com.fasterxml.jackson.databind.node.ValueNode;

import com.fasterxml.jackson.databind.node.JsonNodeType;

/**
 * This is base class for all JSON Number values.
 */
public abstract class NumericJsonNode extends ValueNode
{
    @Override
    public final JsonNodeType getNodeType() {
        // Final so every numeric subclass reports NUMBER.
        return JsonNodeType.NUMBER;
    }

    /**
     * Integral by default; floating-point subclasses override this.
     */
    public boolean isFloatingPointNumber() {
        return false;
    }

    public boolean isNaN() {
        return false;
    }
}
