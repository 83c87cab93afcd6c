/*
 * Shows a chapter's name and description. newInstance puts both into the arguments bundle under
 * keys matching the RequestParam field names. onActivityCreated injects them back into the fields
 * and sets the two text views, which ButterKnife binds in createView.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.question.data.Chapter;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.question.common.R;
import com.vallenix.android.router.annotation.RequestParam;

import unnamed.Router;

public class ChapterFragment extends FbFragment {

    @BindView(R.id.chapter_message)
    public TextView messageView;
    @BindView(R.id.chapter_name)
    public TextView chapterNameView;

    /**
     * Filled by Router injection from the bundle entry whose key matches the field name.
     */
    @RequestParam
    public String message;
    @RequestParam
    public String chapterName;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.question_chapter_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The keys "chapterName" and "message" must stay equal to the field names for injection to
     * fill them.
     */
    public static ChapterFragment newInstance(Chapter chapter) {
        ChapterFragment fragment = new ChapterFragment();
        Bundle arguments = new Bundle();
        arguments.putString("chapterName", chapter.name);
        arguments.putString("message", chapter.desc);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments take precedence; saved state is used only when there are no arguments. With
        // neither, the fields keep their current values.
        Bundle bundle = getArguments() != null ? getArguments() : savedInstanceState;
        if (bundle != null) {
            Router.getInstance().inject(bundle, this);
        }
        messageView.setText(message);
        chapterNameView.setText(chapterName);
    }
}
