/*
 * Keeps one expanded flag per member type in a LiveData map that survives view re-creation;
 * observers read the map and writers go through putFlag.
 */
package com.vallenix.android.module.vip.rights;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Page-wide state of the member rights page: per member type, whether its benefit list was
 * expanded, so a rebound header keeps the user's choice.
 */
public class MemberRightsViewModel extends ViewModel {

    public final MutableLiveData<Map<Integer, Boolean>> flags = new MutableLiveData<>(new HashMap<>());

    public MutableLiveData<Map<Integer, Boolean>> getFlags() {
        return flags;
    }

    public void putFlag(int memberType, boolean expanded) {
        Map<Integer, Boolean> map = flags.getValue();
        // A fresh copy is posted on every change, so a map handed out earlier never changes under
        // its holder and each setValue delivers a new instance.
        Map<Integer, Boolean> next = map == null ? new HashMap<>() : new HashMap<>(map);
        next.put(memberType, expanded);
        flags.setValue(next);
    }
}
