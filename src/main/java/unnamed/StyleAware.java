/*
 * Implementers restyle themselves from the int flavor passed to applyStyle.
 */
package unnamed;

/**
 * A view whose spacing and dividers follow a style flavor.
 */
public interface StyleAware {

    void applyStyle(int flavor);
}
