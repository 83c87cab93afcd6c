/*
 * Receives timed float-array samples one by one, then onStop when sampling ends.
 */
package unnamed;

/**
 * 采样数据回调
 */

public interface SampleListener {

    void onSample(long time, float[] values);

    void onStop();
}
