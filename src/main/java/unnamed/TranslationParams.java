/*
 * Holds an X and a Y translation as float fields with plain getters and setters on top of
 * AttributeParser; both start at 0.
 */
package unnamed;

public class TranslationParams extends AttributeParser {
    public float translateY;

    public float getTranslateY() {
        return this.translateY;
    }

    public float translateX;

    public float getTranslateX() {
        return this.translateX;
    }

    public void setTranslateY(final float translateY) {
        this.translateY = translateY;
    }

    public void setTranslateX(final float translateX) {
        this.translateX = translateX;
    }


}
