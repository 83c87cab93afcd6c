package unnamed;

/**
 * Multiple choice: any number of the integer options may be selected.
 */
public class MultiSelectGroup extends SelectGroup<Integer> {
}
