/*
 * Shows chapters, notes and bookmarks as three pages of a ViewPager under three text tabs. Tapping
 * a tab moves the pager, and every page change recolors the tabs so only the current one uses the
 * selected color; tapping the mask closes the fragment. The bound view fields must be set before
 * onActivityCreated runs, since updateTabColors reads them.
 */
package com.vallenix.android.ebook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ebook.chapter.ChapterFragment;
import com.vallenix.android.ebook.note.NoteListFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AnswerCardLauncher;
import unnamed.FragmentTabPagerAdapter;
import unnamed.StatisticsLogger;
import unnamed.ViewHolderHelper;

public class ChapterNoteFragment extends FbFragment {
    /**
     * Filled in by ChapterNoteFragment_ViewBinding from the inflated layout; updateTabColors reads
     * all four.
     */
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.chapter_note_bar_chapter)
    public TextView chapterTabView;
    @BindView(R.id.chapter_note_bar_note)
    public TextView noteTabView;
    @BindView(R.id.chapter_note_bar_bookmark)
    public TextView bookMarkTabView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ebook_chapter_note_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A local lookup of the same pager id shadows the field, and the listeners below capture
        // this local.
        final ViewPager viewPager = (ViewPager) getView().findViewById(R.id.view_pager);
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        // onPageSelected fires for swipes as well as tab taps, keeping tab colors in step with the
        // page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshTabs(ChapterNoteFragment.this);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Tab taps only switch the page, and recoloring comes from the page listener; indices 0, 1
        // and 2 must match the order in TabPagerAdapter.
        ViewHolderHelper vh = new ViewHolderHelper(getView());
        vh.setOnClickListener(R.id.dialog_mask, v -> {
            close();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        vh.setOnClickListener(R.id.chapter_note_bar_chapter, v -> {
            viewPager.setCurrentItem(0);
            StatisticsLogger.trackWithId(50011097L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        vh.setOnClickListener(R.id.chapter_note_bar_note, v -> {
            viewPager.setCurrentItem(1);
            StatisticsLogger.trackWithId(50011098L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        vh.setOnClickListener(R.id.chapter_note_bar_bookmark, v -> {
            viewPager.setCurrentItem(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The page listener does not fire for the page shown at setup, so colors are applied once
        // here.
        updateTabColors();
    }

    /**
     * Called by the mask click; removes this fragment through AnswerCardLauncher.
     */
    public final void close() {
        AnswerCardLauncher.removeFragment(this, 0);
    }

    /**
     * Static entry used by the anonymous page listener to recolor the tabs of the given fragment.
     */
    public static void refreshTabs(ChapterNoteFragment chapterNoteFragment) {
        chapterNoteFragment.updateTabColors();
    }

    /**
     * Any page other than 0 or 1 highlights the bookmark tab, so position 2 falls into the last
     * branch.
     */
    public final void updateTabColors() {
        if (viewPager.getCurrentItem() == 0) {
            chapterTabView.setTextColor(getResources().getColor(R.color.ebook_chapter_tab_text_selected));
            noteTabView.setTextColor(getResources().getColor(R.color.ebook_chapter_tab_text));
            bookMarkTabView.setTextColor(getResources().getColor(R.color.ebook_chapter_tab_text));
        } else if (viewPager.getCurrentItem() == 1) {
            chapterTabView.setTextColor(getResources().getColor(R.color.ebook_chapter_tab_text));
            noteTabView.setTextColor(getResources().getColor(R.color.ebook_chapter_tab_text_selected));
            bookMarkTabView.setTextColor(getResources().getColor(R.color.ebook_chapter_tab_text));
        } else {
            chapterTabView.setTextColor(getResources().getColor(R.color.ebook_chapter_tab_text));
            noteTabView.setTextColor(getResources().getColor(R.color.ebook_chapter_tab_text));
            bookMarkTabView.setTextColor(getResources().getColor(R.color.ebook_chapter_tab_text_selected));
        }
    }

    /**
     * Builds a new fragment per position: 0 is ChapterFragment, 1 the note list created with
     * false, and any other position the list created with true, the bookmark page by the tab
     * mapping. getCount must stay 3 to match the three tabs.
     */
    public static class TabPagerAdapter extends FragmentTabPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new ChapterFragment();
            } else if (position == 1) {
                return NoteListFragment.newInstance(false);
            }
            return NoteListFragment.newInstance(true);
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
