/*
 * Contract for something that produces a list of items by scanning its own content.
 */
package unnamed;

import java.util.List;

/**
 * 约束一个扫描者，扫描这个扫描者的具体的内容
 */

public interface Scannable<T> {
    List<T> scan();
}
