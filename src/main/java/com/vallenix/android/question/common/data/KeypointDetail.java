/*
 * Holds a keypoint, an array of keypoints in path and an integer frequency as public fields; the
 * getter returns the stored array itself.
 */
package com.vallenix.android.question.common.data;

import com.vallenix.android.business.question.data.Keypoint;
import com.vallenix.android.common.data.BaseData;

public class KeypointDetail extends BaseData {

    public Keypoint keypoint;
    public Keypoint[] path;
    public int frequency;

    public Keypoint getKeypoint() {
        return keypoint;
    }

    public Keypoint[] getPath() {
        return path;
    }

    public int getFrequency() {
        return frequency;
    }
}
