/*
 * Read-only index lookup that lets chart overlays such as the marker place themselves on data
 * items without knowing the data.
 */
package unnamed;

/**
 * Position and tooltip of a chart's data items by index.
 */
public interface ChartDataAccessor {

    boolean hasItem(int index);

    String getTooltip(int index);

    float getY(int index);

    float getX(int index);
}
