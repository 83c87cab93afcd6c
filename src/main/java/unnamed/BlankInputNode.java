package unnamed;

import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

/**
 * A fill-in blank of a ubb text ([input] tag): the text typed into it, how it is drawn (BlankStyle)
 * and whether it can be edited. Its attributes hold the input settings, such as the longest text
 * allowed ("maxlength").
 */
public class BlankInputNode extends InputElement {
    public final InputConfig inputConfig = new InputConfig();
    public BlankStyle blankStyle = BlankStyle.IDLE;
    public boolean editable;

    public BlankInputNode() {
        params = inputConfig;
    }

    public InputConfig getInputConfig() {
        return inputConfig;
    }

    public BlankStyle getBlankStyle() {
        return blankStyle;
    }

    public void setBlankStyle(BlankStyle blankStyle) {
        this.blankStyle = blankStyle;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public static class InputConfig extends DrawableIdAttribute {
        public int maxLength;

        @Override
        public void parseAttribute(String name, String value) {
            super.parseAttribute(name, value);
            if ("maxlength".equalsIgnoreCase(name) || "max-length".equalsIgnoreCase(name)) {
                try {
                    maxLength = Integer.parseInt(value.trim());
                } catch (NumberFormatException e) {
                    maxLength = 0;
                }
            }
        }

        /** Zero or less: no limit. */
        public int getMaxLength() {
            return maxLength;
        }
    }
}
