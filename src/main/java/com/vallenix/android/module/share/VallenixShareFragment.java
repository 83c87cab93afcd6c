/*
 * The same share fragment, with channel 5 first and channel 3 left out.
 */
package com.vallenix.android.module.share;

public class VallenixShareFragment extends ShareFragment {

    @Override
    public int[] getShareChannels() {
        return new int[] {
            5,
            0,
            1,
            2,
            4
        };
    }
}
