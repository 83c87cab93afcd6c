/*
 * Server data for the steps before ordering. It holds a list of PreOrderInfo entries, each with a
 * kind, an agreement id, primary and signed contents as OrderContent id and type pairs, and raw
 * affiliated-items text. All fields are public with getters only, so callers read the list as
 * delivered and may meet a null list.
 */
package com.vallenix.android.module.pay.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * What has to happen before an order can be placed (see PreOrderInfoUtils): type 1 an agreement to
 * sign, type 2 a user form to fill, type 3 an address.
 */
public class PreOrderInfoWrapper extends BaseData {
    public List<PreOrderInfo> preOrderInfos;

    public List<PreOrderInfo> getPreOrderInfos() {
        return preOrderInfos;
    }

    public static class PreOrderInfo extends BaseData {
        /**
         * Chooses which of the other fields matter; the wrapper's class comment lists 1, 2 and 3.
         */
        public int preOrderInfoType;
        public long agreementId;
        public OrderContent primaryOrderContent;
        public OrderContent signedOrderContent;
        /**
         * JSON text of the affiliated items, sent on as it is.
         */
        public String affiliatedItems;

        public int getPreOrderInfoType() {
            return preOrderInfoType;
        }

        public long getAgreementId() {
            return agreementId;
        }

        public OrderContent getPrimaryOrderContent() {
            return primaryOrderContent;
        }

        public OrderContent getSignedOrderContent() {
            return signedOrderContent;
        }

        public String getAffiliatedItems() {
            return affiliatedItems;
        }
    }

    public static class OrderContent extends BaseData {
        public long contentId;
        public int contentType;

        public long getContentId() {
            return contentId;
        }

        public int getContentType() {
            return contentType;
        }
    }
}
