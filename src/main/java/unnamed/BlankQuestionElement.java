/*
 * Element for an fblank tag. It keeps a Blank with the id and name attributes copied out as they
 * are set, plus a BlankStyle for drawing. setStyle and getElement are aliases of setBlankStyle and
 * getBlank.
 */
package unnamed;

import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

/**
 * A fill-in blank ([fblank=id:..]); its content is laid out inside and its style says how it is shown.
 */
public class BlankQuestionElement extends BlockContainer {

    public BlankStyle blankStyle = BlankStyle.IDLE;
    public final Blank blank = new Blank();

    public BlankQuestionElement() {
        tagName = "fblank";
    }

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        // super.setAttribute runs first for every name. Only the exact lower-case names id and
        // name are also copied into blank.
        if ("id".equals(name)) {
            blank.id = value;
        } else if ("name".equals(name)) {
            blank.name = value;
        }
    }

    public BlankStyle getBlankStyle() {
        return blankStyle;
    }

    public void setBlankStyle(BlankStyle blankStyle) {
        this.blankStyle = blankStyle;
    }

    public void setStyle(BlankStyle blankStyle) {
        setBlankStyle(blankStyle);
    }

    public Blank getBlank() {
        return blank;
    }

    public Blank getElement() {
        return blank;
    }

    public static class Blank {
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            // A blank without a name is named by its id. If both are missing, the result is null.
            return name != null ? name : id;
        }
    }
}
