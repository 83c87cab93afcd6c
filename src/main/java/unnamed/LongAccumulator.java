package unnamed;

/**
 * 实现统计计数功能。
 */
public interface LongAccumulator {

    /**
     * 累加计数
     */
    void increment();

    /**
     * 累加值
     */
    void add(long value);

    /**
     * 总计数
     */
    long sum();
}
