/*
 * Immutable value for one chart slice. The public final fields and the getters return the same
 * values.
 */
package unnamed;

/**
 * One slice of a pie chart: its label, its value and the colour it is drawn in.
 */
public class PieData {
    public final String name;
    public final int value;
    public final int color;

    public PieData(String name, int value, int color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
