/*
 * Saves and restores scratch-pad strokes for a view tree in a KeyValueStore, and opens the drawing
 * dialog over that tree. createDialog walks the view with collectTargets to find drawable regions.
 * loadStrokes then merges the stored JSON into a StrokeSet. The dialog's onDismiss listener hands
 * that same set and target list to saveStrokes. Entries are keyed by legoId or by each persistable
 * target's id, so load and save need the same targets and legoId to reach the same entries.
 */
package com.vallenix.android.business.question.scratch;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.data.BaseData;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BaseDialog;
import unnamed.CollectionUtils2;
import unnamed.JsonUtils2;
import unnamed.KeyValueStore;
import unnamed.ScratchScrollable;
import unnamed.ScratchScrollThumb;
import unnamed.ScratchStorageImpl;
import unnamed.ScratchTargetProvider;
import unnamed.StrokeSet;
import unnamed.ViewPagerHelper;

/**
 * 草稿本，依赖的legoId有
 * <pre>
 * 1.client scroll相关的业务开启草稿本时，扫描子元素的legoId，匹配组件类型
 * 2.持久化相关的业务保存草稿本前，扫描子元素的legoId，匹配组件类型
 * 3.加载时，根据groupId+legoId加载草稿
 * </pre>
 */
public class Scratch {

    /**
     * Shared by load and save; each key holds one JSON-encoded Data.
     */
    public final KeyValueStore storage;

    public Scratch(String group) {
        this(new ScratchStorageImpl(group));
    }

    public Scratch(KeyValueStore storage) {
        this.storage = storage;
    }

    public void clear() {
        storage.clear();
    }

    @Nullable
    public Dialog createDialog(FbActivity activity, View target, String legoId) {
        // With no view there is nothing to draw over, so no dialog is shown and callers get null.
        if (target == null) {
            return null;
        }
        List<ScratchScrollable> targets = collectTargets(target, true);
        StrokeSet manager = loadStrokes(legoId, storage, targets);

        // 保存
        ScratchDialog dialog = new ScratchDialog(activity, activity.getDialogManager(),
                new BaseDialog.DialogListener() {
                    @Override
                    public void onDismiss() {
                        // Uses the manager, targets and legoId captured when the dialog opened, so
                        // strokes are written under the keys they were loaded from.
                        saveStrokes(manager, legoId, storage, targets);
                    }
                },
                targets, manager);
        dialog.show();
        return dialog;
    }

    @Nullable
    public Dialog createDialogForPager(FbActivity activity, ViewPager target, String legoId) {
        // Only the page the pager currently shows is scanned for targets.
        return createDialog(activity, ViewPagerHelper.getCurrentPageView(target), legoId);
    }

    public static class Data extends BaseData {
        /**
         * Count written beside the list; on the single-key path loadStrokes passes it back to the
         * StrokeSet constructor.
         */
        public int strokeSize;
        public List<Stroke> strokes;
    }

    /**
     * Depth-first scan. A view that provides its own targets, or a scroll view wrapped in a thumb,
     * ends the descent on that branch; other groups recurse into their children with
     * allowEmptyAddSelf false. For example, a LinearLayout holding a ScrollView and a TextView
     * yields one thumb, for the ScrollView.
     */
    public static List<ScratchScrollable> collectTargets(View view, boolean allowEmptyAddSelf) {
        List<ScratchScrollable> list = new LinkedList<>();
        if (view instanceof ScratchTargetProvider) {
            list.addAll(((ScratchTargetProvider) view).getScratchTargets());
        } else if (view instanceof ScrollView || view instanceof NestedScrollView) {
            list.add(new ScratchScrollThumb(view));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                list.addAll(collectTargets(group.getChildAt(i), false));
            }
        }
        // 如果始终不满足条件，最后以整个view为target
        if (allowEmptyAddSelf && CollectionUtils2.isEmpty(list)) {
            // Only the root call passes true, so only the root falls back to itself: a bare
            // TextView passed in gets one thumb, while the same TextView reached as a child adds
            // nothing.
            list.add(new ScratchScrollThumb(view));
        }
        return list;
    }

    public static StrokeSet loadStrokes(String legoId, KeyValueStore storage, List<ScratchScrollable> targets) {
        // A set, so a target listed twice is read only once.
        Set<ScratchScrollable> set = new HashSet<>();
        for (ScratchScrollable t : targets) {
            if (t.isPersistable()) {
                set.add(t);
            }
        }

        if (set.isEmpty()) {
            // With no persistable target, everything was saved as one entry under legoId, and this
            // entry's stored size is reused.
            Data data = JsonUtils2.fromJson(storage.get(legoId), Data.class);
            if (data == null || CollectionUtils2.isEmpty(data.strokes)) {
                return new StrokeSet();
            }

            return new StrokeSet(data.strokes, data.strokeSize);
        } else {
            List<Stroke> strokes = new LinkedList<>();
            for (ScratchScrollable t : set) {
                Data data = JsonUtils2.fromJson(storage.get(t.getId()), Data.class);
                if (data == null || CollectionUtils2.isEmpty(data.strokes)) {
                    continue;
                }

                strokes.addAll(data.strokes);
            }

            // legoId对应的默认保存目标
            Data data = JsonUtils2.fromJson(storage.get(legoId), Data.class);
            if (data != null && CollectionUtils2.isNotEmpty(data.strokes)) {
                strokes.addAll(data.strokes);
            }

            // The merged lists come from separate keys, so sorting by timestamp restores drawing
            // order. For example, target A at 5 and 9, target B at 7 and legoId at 1 give 1, 5, 7,
            // 9 and a size of 4.
            Collections.sort(strokes);

            return new StrokeSet(strokes, strokes.size());
        }
    }

    public static void saveStrokes(StrokeSet manager, String legoId,
                                   KeyValueStore storage,
                                   List<ScratchScrollable> targets) {
        // 判断能否聚集目标元素
        Map<String, List<Stroke>> labels = new HashMap<>();
        // Every persistable target gets a list even when it is empty, so a target whose strokes
        // were all removed has its stored entry overwritten with an empty list.
        for (ScratchScrollable t : targets) {
            if (t.isPersistable()) {
                labels.put(t.getId(), new LinkedList<>());
            }
        }

        // 空，则整体保存
        if (CollectionUtils2.isEmpty(labels)) {
            // Mirrors the single-key branch of loadStrokes: the whole set is stored under legoId.
            Data data = new Data();
            data.strokeSize = manager.size();
            data.strokes = manager.getStrokes();
            storage.put(legoId, JsonUtils2.toJson(data));
            return;
        }

        List<Stroke> others = new LinkedList<>();
        for (int i = 0; i < manager.size(); i++) {
            Stroke stroke = manager.get(i);
            // Strokes tagged with a persistable id go under that id. The rest go under legoId,
            // including strokes on non-persistable targets and the default target.
            if (labels.containsKey(stroke.getTarget())) {
                labels.get(stroke.getTarget()).add(stroke);
            } else {
                others.add(stroke);
            }
        }

        // Added after the split so that legoId always gets an entry, even an empty one.
        labels.put(legoId, others);

        // 逐个存入jsonData
        for (Map.Entry<String, List<Stroke>> entry : labels.entrySet()) {
            Data data = new Data();
            data.strokeSize = entry.getValue().size();
            data.strokes = entry.getValue();
            storage.put(entry.getKey(), JsonUtils2.toJson(data));
        }
    }
}
