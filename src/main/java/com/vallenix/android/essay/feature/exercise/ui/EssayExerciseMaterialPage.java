/*
 * Shows the reading materials of an essay paper as swipeable pages with tabs, a question index
 * header and an optional countdown. setSolution feeds the materials to MaterialAdapter, which
 * renders each one in a selectable UbbView. Highlight marks are read from and written to
 * QuestionMarkStore, keyed by the solution id and the material id. Page selection updates the
 * index header and notifies MaterialSlideListener. The countdown hides itself at zero and calls
 * CountDownListener. getScratchTargets offers the tab strip and the current page's scrollable
 * area.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbConstraintLayout;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.essay.ui.CountDownView;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.question.common.view.MaterialViewUtils;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.EssayTypeChecker;
import unnamed.CollectionUtils2;
import unnamed.QuestionMarkStore;
import unnamed.MoneyFormatter;
import unnamed.ScratchScrollThumb;
import unnamed.ScratchScrollable;
import unnamed.ScratchTargetProvider;
import unnamed.FormulaImageLoader;
import unnamed.UbbRenderHelper;
import unnamed.ViewPagerHelper;
import androidx.viewpager.widget.PagerAdapter;

public class EssayExerciseMaterialPage extends FbConstraintLayout implements ScratchTargetProvider {
    @BindView(R.id.jam_count_down_view)
    public CountDownView jamCountDownView;

    @BindView(R.id.material_tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.material_view_pager)
    public ViewPager viewPager;

    @BindView(R.id.question_index)
    public QuestionIndexView questionIndexView;

    /**
     * Null until setSolution runs. The mark callbacks dereference it, so they must not fire before
     * it is set.
     */
    public PaperSolution solution;
    public UbbMarkProcessor markProcessor;
    public MaterialAdapter materialAdapter;
    public Sheet sheet;
    /**
     * Updated only in onPageSelected and read by updateIndexView. It starts at 0.
     */
    public int currentPosition;
    public CountDownListener countDownListener;
    public MaterialSlideListener slideListener;

    public EssayExerciseMaterialPage(Context context) {
        super(context);
    }

    public EssayExerciseMaterialPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EssayExerciseMaterialPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.essay_exercise_material_page, this, true);
        ButterKnife.bind(this);
        setupViews();
    }

    public void hideCountDown() {
        jamCountDownView.setVisibility(GONE);
    }

    public void setupViews() {
        materialAdapter = new MaterialAdapter();
        // The adapter asks for marks by the position it is building, which may differ from the
        // current item while neighbouring pages are created.
        materialAdapter.setMarkProvider(new MarkProvider() {
            @Override
            public List<MarkInfo> getMarks(int index) {
                return QuestionMarkStore.getInstance().getMarks(1, solution.getId(),
                        solution.getMaterials().get(index).getId());
            }
        });
        // The context must be an FbActivity or this cast throws. The store reads and writes marks
        // for whichever material is currently shown, using the same first key 1 as the adapter's
        // provider.
        markProcessor = new UbbMarkProcessor((FbActivity)getContext(), new UbbMarkProcessor.MarkStore() {
            @Override
            public List<MarkInfo> getMarks() {
                return QuestionMarkStore.getInstance().getMarks(1, solution.getId(),
                        solution.getMaterials().get(viewPager.getCurrentItem()).getId());
            }

            @Override
            public void addMark(MarkInfo markInfo) {
                QuestionMarkStore.getInstance().addMarks(1, solution.getId(),
                        solution.getMaterials().get(viewPager.getCurrentItem()).getId(), markInfo);

            }

            @Override
            public void removeMark(MarkInfo markInfo) {
                QuestionMarkStore.getInstance().removeMarks(1, solution.getId(),
                        solution.getMaterials().get(viewPager.getCurrentItem()).getId(), markInfo);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Releases the mark processor before the index and the listener are updated for
                // the new page.
                if (markProcessor != null) {
                    markProcessor.release();
                }
                currentPosition = position;
                updateIndexView();
                if(slideListener != null) {
                    slideListener.onMaterialSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(materialAdapter);
        MaterialViewUtils.initTabLayout(getContext(), tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        jamCountDownView.setWatcher(new CountDownView.CountDownWatcher() {
            @Override
            public void onTick(long remainTime) {}

            @Override
            public void onFinish() {
                // At zero the countdown is cancelled and hidden before the listener hears of it,
                // so the listener sees it already gone.
                jamCountDownView.cancelCountDown();
                jamCountDownView.setVisibility(GONE);
                if(countDownListener != null) {
                    countDownListener.onFinish();
                }
            }
        });
    }

    /**
     * solution must not be null. The adapter ignores a null or empty material list and keeps the
     * materials it had before.
     */
    public void setSolution(PaperSolution solution, Sheet sheet) {
        this.solution = solution;
        this.sheet = sheet;
        materialAdapter.setMaterials(solution.getMaterials());
        materialAdapter.notifyDataSetChanged();
        updateIndexView();
        // A null sheet counts as type 0. Tabs are hidden only for a single-question type with at
        // most one material.
        if(EssayTypeChecker.isSingleQuestionType(sheet == null ? 0 : sheet.getType())
                && (solution.getMaterials() == null || solution.getMaterials().size() <= 1)) {
            tabLayout.setVisibility(GONE);
        }
    }

    public void showCountDown() {
        jamCountDownView.setVisibility(VISIBLE);
    }

    /**
     * An index outside the adapter's range is ignored.
     */
    public void setCurrentMaterial(int index) {
        if(index >= 0 && index < materialAdapter.getCount()) {
            viewPager.setCurrentItem(index);
        }
    }

    public void startCountDown(long countdown) {
        jamCountDownView.startCountDown(countdown);
    }

    public void cancelCountDown() {
        jamCountDownView.cancelCountDown();
    }

    public void updateIndexView() {
        // Does nothing before setSolution has run.
        if (solution == null) {
            return;
        }
        // The title is the sheet name when it is not empty, otherwise a fixed label for the
        // single-correction type, otherwise null.
        String title = null;
        if(sheet != null) {
            if(CollectionUtils2.isNotEmpty(sheet.name)) {
                title = sheet.name;
            }
            else if(EssayTypeChecker.isSingleCorrectionType(sheet.type)) {
                title = "单题批改";
            }
        }
        int materialCount = solution.getMaterials() == null ? 0 : solution.getMaterials().size();
        questionIndexView.updateContent(title, materialCount, currentPosition, QuestionIndexView.Mode.SOLUTION_NO_ANSWER);
    }

    public int getCurrPosition() {
        return viewPager.getCurrentItem();
    }

    /**
     * Always begins with a thumb for the tab strip, keyed by the current item, so item 2 gives
     * "material_tab_2".
     */
    @NonNull
    @Override
    public List<ScratchScrollable> getScratchTargets() {
        List<ScratchScrollable> list = new LinkedList<>();
        list.add(new ScratchScrollThumb(tabLayout, "material_tab_" + viewPager.getCurrentItem()));
        View view = ViewPagerHelper.getCurrentPageView(viewPager);
        // A page that supplies its own targets takes priority. A bare scroll view gets a thumb of
        // its own. Any other non-null page falls back to a thumb on the ViewPager itself.
        if (view instanceof ScratchTargetProvider) {
            list.addAll(((ScratchTargetProvider)view).getScratchTargets());
        } else if (view instanceof ScrollView || view instanceof NestedScrollView) {
            list.add(new ScratchScrollThumb(view, "multi_material_" + viewPager.getCurrentItem()));
        }
        else if(view != null) {
            list.add(new ScratchScrollThumb(viewPager, "multi_material_" + viewPager.getCurrentItem()));
        }
        return list;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setCountDownListener(CountDownListener listener) {
        this.countDownListener = listener;
    }

    public void setMaterialSlideListener(MaterialSlideListener listener) {
        this.slideListener = listener;
    }

    public interface MarkProvider {
        List<MarkInfo> getMarks(int index);
    }

    public interface CountDownListener {
        void onFinish();
    }

    public interface MaterialSlideListener {
        void onMaterialSelected(int index);
    }

    /**
     * Each page view is its own key object, so isViewFromObject compares them by identity.
     */
    public class MaterialAdapter extends PagerAdapter {
        public ArrayList<Material> materials = new ArrayList<>();

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and then added to the container by hand, before being
            // returned as the page key.
            View v = LayoutInflater.from(container.getContext()).inflate(R.layout.essay_exercise_material_item_view, null);
            UbbView ubbView = v.findViewById(R.id.material_content);
            ubbView.setIndent(2);
            ubbView.setScrollView((ViewGroup)v.findViewById(R.id.material_scroll));
            UbbRenderHelper.renderUbb(ubbView, getMaterial(position).getContent());
            ubbView.setSelectable(true);
            // Every page shares one mark processor, so selections on any page go through the same
            // store callbacks.
            ubbView.setDelegate(markProcessor);
            ubbView.setImageProcessor(new FormulaImageLoader("shenlun"));
            // Saved marks are applied only when a provider has been set. setupViews sets one
            // before the adapter is attached.
            if(markProvider != null) {
                ubbView.setMarkList(markProvider.getMarks(position));
            }
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is a fixed prefix plus MoneyFormatter.toChineseNumber of position + 1, so
            // the first tab uses 1.
            return "材料" + MoneyFormatter.toChineseNumber(position + 1);
        }

        @Override
        public int getCount() {
            return materials.size();
        }

        public void setMaterials(List<Material> materials) {
            // A null or empty list leaves the current materials as they are. Callers must still
            // call notifyDataSetChanged after a change.
            if(materials == null || materials.size() == 0) {
                return;
            }
            this.materials.clear();
            this.materials.addAll(materials);
        }

        public Material getMaterial(int position) {
            return materials.get(position);
        }

        public MarkProvider markProvider;

        public void setMarkProvider(MarkProvider markProvider) {
            this.markProvider = markProvider;
        }
    }
}
