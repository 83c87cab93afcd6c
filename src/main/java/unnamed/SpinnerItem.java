/*
 * A row of a spinner list, which only needs to give the text it shows.
 */
package unnamed;

/**
 * One choice of a SpinnerController list; the name is the row's text.
 */
public interface SpinnerItem {
    String getName();
}
