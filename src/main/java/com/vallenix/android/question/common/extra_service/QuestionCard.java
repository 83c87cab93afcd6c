/*
 * Holds a question-bank card configuration, with cards keyed by card type, and answers whether a
 * given card type should be shown.
 */
package com.vallenix.android.question.common.extra_service;

import com.vallenix.android.common.data.BaseData;

import java.util.HashMap;

import unnamed.CollectionUtils;

public class QuestionCard extends BaseData {

    public long tikuId;
    public String tikuPrefix;
    /**
     * Maps a card type to its card; the quick-ask entry in QuickAskHelper checks type 2 here.
     */
    public HashMap<Integer, Card> cardItems = new HashMap<>();

    public static class Card extends BaseData {
        public int cardType;
        public boolean display;

        public int getCardType() {
            return cardType;
        }

        public boolean isDisplay() {
            return display;
        }
    }

    public HashMap<Integer, Card> getCardItems() {
        return cardItems;
    }

    public long getTikuId() {
        return tikuId;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }

    /**
     * True only when CollectionUtils reports cardItems as non-empty, an entry exists for type, and
     * that entry's display flag is set; a type with no entry gives false.
     */
    public boolean isTypeDisplay(int type) {
        return !CollectionUtils.isEmpty(cardItems) && cardItems.get(type) != null ?
                (cardItems.get(type) != null && cardItems.get(type).display) : false;
    }
}
