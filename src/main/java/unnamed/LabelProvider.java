package unnamed;

/**
 *
 * 获取 Label 的抽象类
 */

public abstract class LabelProvider {

    /**
     * Returns the label text shown for this provider.
     */
    public abstract String getLabel();
}
