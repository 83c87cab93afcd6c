/*
 * A UbbNode with tag name "input" that also feeds every attribute set on it into a
 * DrawableIdAttribute, exposed by getParams.
 */
package unnamed;

public class InputElement extends UbbNode {
    public DrawableIdAttribute params;

    public InputElement() {
        this.params = new DrawableIdAttribute();
        this.tagName = "input";
    }

    @Override
    public void setAttribute(String name, String value) {
        // The base node stores the attribute first, then the same pair is parsed into params.
        super.setAttribute(name, value);
        params.parseAttribute(name, value);
    }

    public DrawableIdAttribute getParams() {
        return params;
    }
}
