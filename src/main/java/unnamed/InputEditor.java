/*
 * Reads one attribute name and value at a time. Unknown names are ignored, and a later pair
 * overwrites an earlier one for the same setting.
 */
package unnamed;

/**
 * The settings of an input blank read from its tag's attributes: its kind ("type", 2 for an
 * answer blank) and its position among the question's blanks ("index", -1 when not given).
 */
public class InputEditor {

    public int type;
    public int index = -1;

    public void setAttribute(String name, String value) {
        // Names are matched without regard to case, so TYPE and Index are read too.
        if ("type".equalsIgnoreCase(name)) {
            type = BlankInputNode.InputConfig.parseInt(value, 0);
        } else if ("index".equalsIgnoreCase(name)) {
            index = BlankInputNode.InputConfig.parseInt(value, -1);
        }
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }
}
