/*
 * A rich-text node tagged "input" that mirrors every attribute into its own InputEditor and
 * carries a filled flag and a display style. A new element starts unfilled with the IDLE style.
 */
package unnamed;

import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

public class InputBlankElement extends RichNode {
    public boolean filled;
    public InputEditor editor = new InputEditor();
    public BlankStyle style = BlankStyle.IDLE;

    public InputBlankElement() {
        this.tag = "input";
    }

    @Override
    public void putAttribute(String name, String value) {
        // The node stores the attribute first, then the editor receives the same name and value,
        // so both stay in step.
        super.putAttribute(name, value);
        this.editor.setAttribute(name, value);
    }

    public InputEditor getEditor() {
        return this.editor;
    }

    public BlankStyle getStyle() {
        return this.style;
    }

    public String getValue() {
        return null;
    }

    public boolean isFilled() {
        return this.filled;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public void setStyle(BlankStyle blankStyle) {
        this.style = blankStyle;
    }
}
