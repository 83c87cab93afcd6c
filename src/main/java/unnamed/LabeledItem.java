/*
 * A BaseItem with an added public label string and its getter.
 */
package unnamed;

public class LabeledItem extends BaseItem {
    public String label;

    public String getLabel() {
        return label;
    }

}
