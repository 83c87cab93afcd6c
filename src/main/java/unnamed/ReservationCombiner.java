/*
 * Passes the string, the response and the stored tag to the result handler, then emits the tag as
 * the combined value.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

public final class ReservationCombiner implements RxBiFunction {

    public final String tag;

    public ReservationCombiner(String tag) {
        this.tag = tag;
    }

    @Override
    public String apply(Object s, Object baseRsp) throws Exception {
        ReservationResultHandler.handle(tag, (String) s, (BaseRsp) baseRsp);
        return tag;
    }
}
