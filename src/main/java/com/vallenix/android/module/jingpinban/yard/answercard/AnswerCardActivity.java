/*
 * Fetches the answer card for the yardId and bookId in the route, using the YardApi created for
 * tiCourseSet. On success the card goes into AnswerCardStore, then one tab is built per chapter.
 * Each tab's AnswerCardFragment gets its chapter and the three route values as arguments. No error
 * handler is set here, so failures go through ApiObserverNew's own handling and leave the pager
 * empty.
 */
package com.vallenix.android.module.jingpinban.yard.answercard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.databinding.JpbYardAnswerCardActivityBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnswerCardStore;
import unnamed.YardApi;

/**
 * The answer card of a yard book: one tab per chapter, each listing its parts and questions by
 * answer state. Always fetched for the book in its path; the store then holds it for the question
 * pager opened from it.
 */
@Route("/{tiCourseSet}/yard/answerCard/{yardId}/{bookId}")
public class AnswerCardActivity extends BaseActivity {

    @PathVariable
    public String tiCourseSet;
    @PathVariable
    public int yardId;
    @PathVariable
    public int bookId;

    public JpbYardAnswerCardActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = JpbYardAnswerCardActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        YardApi.create(tiCourseSet).getAnswerCard(yardId, bookId)
                .subscribe(new ApiObserverNew<BaseRsp<AnswerCard>>(this) {
                    @Override
                    public void onData(BaseRsp<AnswerCard> rsp) {
                        // Stored first, null included, so the store always holds the latest
                        // response for this book.
                        AnswerCardStore.getInstance().setAnswerCard(rsp.getData());
                        showCard(rsp.getData());
                    }
                });
    }

    public void showCard(AnswerCard answerCard) {
        // A missing card or a missing chapter list gives zero tabs instead of a null dereference.
        List<AnswerCard.Chapter> chapters = answerCard == null || answerCard.chapters == null
                ? new ArrayList<>() : answerCard.chapters;
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Reads the list captured when this adapter was built; a later showCard call
                // builds a new adapter with its own list.
                AnswerCard.Chapter chapter = chapters.get(position);
                Bundle args = new Bundle();
                // The chapter is passed by serialization, with its class name as the key; the
                // course goes under the key tiCourse.
                args.putSerializable(AnswerCard.Chapter.class.getName(), chapter);
                args.putString("tiCourse", tiCourseSet);
                args.putInt("yardId", yardId);
                args.putInt("bookId", bookId);
                AnswerCardFragment fragment = new AnswerCardFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return chapters.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return chapters.get(position).name;
            }
        });
        // Called after setAdapter so the tabs take the page titles, which are the chapter names.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
