/*
 * Looks up pre-order infos by their integer type in a wrapper's list. Every method treats a null
 * wrapper or an empty list as no match and stops at the first info of the requested type. The find
 * methods return that info or null, and the has methods return whether such an info exists.
 */
package unnamed;

import com.vallenix.android.module.pay.data.PreOrderInfoWrapper;

/**
 * PreOrderInfo 辅助类.
 */
public class PreOrderInfoUtils {

    /**
     * Returns the first info of type 1, so any later info with the same type is never returned.
     */
    public static PreOrderInfoWrapper.PreOrderInfo findTypeOneInfo(PreOrderInfoWrapper wrapper) {
        PreOrderInfoWrapper.PreOrderInfo typeOneInfo = null;
        // Every info in the list must be non-null, because getPreOrderInfoType is called on it
        // directly.
        if (wrapper != null && !CollectionUtils2.isEmpty(wrapper.getPreOrderInfos())) {
            for (PreOrderInfoWrapper.PreOrderInfo info : wrapper.getPreOrderInfos()) {
                if (info.getPreOrderInfoType() == 1) {
                    typeOneInfo = info;
                    break;
                }
            }
        }
        return typeOneInfo;
    }

    /**
     * Same search as findTypeOneInfo, but for type 2.
     */
    public static PreOrderInfoWrapper.PreOrderInfo findTypeTwoInfo(PreOrderInfoWrapper wrapper) {
        PreOrderInfoWrapper.PreOrderInfo typeTwoInfo = null;
        if (wrapper != null && !CollectionUtils2.isEmpty(wrapper.getPreOrderInfos())) {
            for (PreOrderInfoWrapper.PreOrderInfo info : wrapper.getPreOrderInfos()) {
                if (info.getPreOrderInfoType() == 2) {
                    typeTwoInfo = info;
                    break;
                }
            }
        }
        return typeTwoInfo;
    }

    public static boolean hasTypeThreeInfo(PreOrderInfoWrapper wrapper) {
        boolean hasTypeThreeInfo = false;
        if (wrapper != null && !CollectionUtils2.isEmpty(wrapper.getPreOrderInfos())) {
            for (PreOrderInfoWrapper.PreOrderInfo info : wrapper.getPreOrderInfos()) {
                if (info.getPreOrderInfoType() == 3) {
                    hasTypeThreeInfo = true;
                    break;
                }
            }
        }
        return hasTypeThreeInfo;
    }

    /**
     * Gives the same answer as findTypeOneInfo(wrapper) != null.
     */
    public static boolean hasTypeOneInfo(PreOrderInfoWrapper wrapper) {
        boolean hasInfo = false;
        if (wrapper != null && !CollectionUtils2.isEmpty(wrapper.getPreOrderInfos())) {
            for (PreOrderInfoWrapper.PreOrderInfo info : wrapper.getPreOrderInfos()) {
                if (info.getPreOrderInfoType() == 1) {
                    hasInfo = true;
                    break;
                }
            }
        }
        return hasInfo;
    }

    /**
     * Gives the same answer as findTypeTwoInfo(wrapper) != null.
     */
    public static boolean hasTypeTwoInfo(PreOrderInfoWrapper wrapper) {
        boolean hasInfo = false;
        if (wrapper != null && !CollectionUtils2.isEmpty(wrapper.getPreOrderInfos())) {
            for (PreOrderInfoWrapper.PreOrderInfo info : wrapper.getPreOrderInfos()) {
                if (info.getPreOrderInfoType() == 2) {
                    hasInfo = true;
                    break;
                }
            }
        }
        return hasInfo;
    }
}
