/*
 * Mutable pair of an on/off flag and a text, defaulting to off and empty.
 */
package unnamed;

public class ToggleText {
    public boolean enabled = false;
    public String text = "";
}
