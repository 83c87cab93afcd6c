/*
 * A history list of single questions built on top of the paper history fragment. It swaps in its
 * own empty text, page size and adapter. Every row the adapter creates draws from one
 * fragment-owned map of question-type tag drawables, and that map is emptied when the fragment is
 * destroyed.
 */
package com.vallenix.android.module.shenlun.exercise.history.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.module.shenlun.exercise.history.data.ShenlunBriefReport;

import java.util.HashMap;
import java.util.Map;

public class ShenlunQuestionHistoryFragment extends ShenlunPaperHistoryFragment {

    /**
     * Maps a question type to its rendered tag drawable, shared by all rows of this fragment so
     * that each type is drawn only once.
     */
    public Map<String, Drawable> drawableCache = new HashMap<>();

    @Override
    public String getEmptyText() {
        return getString(R.string.exercise_history_empty_question);
    }

    @Override
    public int getPageSize() {
        // Number of reports requested per page for this list.
        return 26;
    }

    @Override
    public void createAdapter() {
        adapter = new QuestionHistoryAdapter(getActivity());
    }

    public class QuestionHistoryAdapter extends PaperAdapter {

        public QuestionHistoryAdapter(Context context) {
            super(context);
        }

        @Override
        public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
            // A fresh row is built for each call and gets the shared drawable cache.
            return new ShenlunQuestionHistoryItemView(getActivity(), drawableCache);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.shenlun_exercise_history_question_item_view;
        }

        @Override
        public void bindView(int position, View itemView) {
            ShenlunQuestionHistoryItemView paperView = (ShenlunQuestionHistoryItemView) itemView;
            paperView.bindReport(getItem(position));
        }
    }

    @Override
    public void onDestroy() {
        // Drops the cached tag bitmaps before the parent class tears the fragment down.
        drawableCache.clear();
        super.onDestroy();
    }
}
