/*
 * Single-method contract that maps a text to its filtered form.
 */
package unnamed;

public interface TextFilter {
    /**
     * 对文本进行过滤，返回处理后的文本
     */
    CharSequence filter(CharSequence text);
}
