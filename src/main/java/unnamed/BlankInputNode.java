/*
 * Holds the state of one input blank: the inherited text, a separate recite answer, the BlankStyle
 * that drawing reads, an editable flag, and an InputConfig that parses the tag's attributes.
 * getInfo, getInputConfig and getHintElement all return that same InputConfig. setOwner records
 * the last non-null owner in savedOwner, so a blank whose owner was cleared can be put back.
 */
package unnamed;

import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

/**
 * A fill-in blank of a ubb text ([input] tag): the text typed into it, how it is drawn (BlankStyle)
 * and whether it can be edited. Its attributes hold the input settings, such as the longest text
 * allowed ("maxlength").
 */
public class BlankInputNode extends InputElement {
    public final InputConfig inputConfig = new InputConfig();
    /**
     * New blanks start IDLE, which BlankBlock draws with a thin border and the view's text colour.
     */
    public BlankStyle blankStyle = BlankStyle.IDLE;
    public boolean editable;
    /** The answer filled in for reciting; shown as the blank's text. */
    public String answer;
    /** The owner the node had before it was hidden by clearing it. */
    public UbbNode savedOwner;

    public BlankInputNode() {
        // From here on, params and inputConfig are the same object, so reading either gives the
        // same settings.
        params = inputConfig;
    }

    /** The blank's settings: its type and its index among the question's blanks. */
    public InputConfig getInfo() {
        return inputConfig;
    }

    public void setStyle(BlankStyle blankStyle) {
        setBlankStyle(blankStyle);
    }

    public void setAnswer(String answer) {
        this.answer = answer;
        // The answer also becomes the node's text so the blank displays it. A later setText
        // changes the shown text but leaves answer unchanged.
        setText(answer);
    }

    public String getAnswer() {
        return answer;
    }

    public UbbNode getSavedOwner() {
        return savedOwner;
    }

    /** Clearing the owner hides the blank; the last non-null owner is kept to restore it. */
    @Override
    public void setOwner(UbbNode owner) {
        if (owner != null) {
            // A null owner is not stored, so savedOwner keeps the owner from before the blank was
            // cleared.
            savedOwner = owner;
        }
        super.setOwner(owner);
    }

    public InputConfig getInputConfig() {
        return inputConfig;
    }

    /** The grey text an empty blank shows until something is typed ("alt" attribute). */
    public String getAltText() {
        return getAttribute("alt");
    }

    /** The settings that tell how many characters the answer takes ("count"), for sizing an empty blank. */
    public InputConfig getHintElement() {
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
        public int type;
        /**
         * -1 marks a missing index. count, type and maxLength default to 0.
         */
        public int index = -1;
        public int count;

        @Override
        public void parseAttribute(String name, String value) {
            // The superclass handles the name first. Names are then matched without regard to
            // case.
            super.parseAttribute(name, value);
            if ("type".equalsIgnoreCase(name)) {
                type = parseInt(value, 0);
            } else if ("index".equalsIgnoreCase(name)) {
                index = parseInt(value, -1);
            } else if ("count".equalsIgnoreCase(name)) {
                count = parseInt(value, 0);
            }
            // Checked apart from the chain above, and both spellings are accepted. A non-numeric
            // value sets 0, which means no limit.
            if ("maxlength".equalsIgnoreCase(name) || "max-length".equalsIgnoreCase(name)) {
                try {
                    maxLength = Integer.parseInt(value.trim());
                } catch (NumberFormatException e) {
                    maxLength = 0;
                }
            }
        }

        public static int parseInt(String value, int fallback) {
            // Because any RuntimeException is caught, a null value also gives the fallback.
            // Example: " 3 " gives 3, and "abc" gives the fallback, -1 for index.
            try {
                return Integer.parseInt(value.trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        /** Blank kind; 2 is an answer blank the user fills. */
        public int getType() {
            return type;
        }

        /** Position among the question's blanks, -1 when not given. */
        public int getIndex() {
            return index;
        }

        /** The number of characters the answer takes; 0 when not given. */
        public int getCount() {
            return count;
        }

        /** Zero or less: no limit. */
        public int getMaxLength() {
            return maxLength;
        }
    }
}
