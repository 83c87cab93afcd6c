package unnamed;

/**
 * A named configuration a ConfigProvider hands out.
 */
public interface Settings2 {
}
