/*
 * Shows the answer card for one chapter as a vertical list. onViewCreated reads the chapter and
 * three routing values from the fragment arguments. buildItems flattens the chapter's sections,
 * parts and question results into one list of row objects, and AnswerCardAdapter maps each row
 * class to a view type and holder. Questions are grouped five to a row. The inner adapter reads
 * tiCourse, yardId and bookId from the fragment, and onViewCreated assigns them before calling
 * setAdapter.
 */
package com.vallenix.android.module.jingpinban.yard.answercard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.yard.answercard.item.PartDivider;
import com.vallenix.android.module.jingpinban.yard.answercard.item.PartFooterSpace;
import com.vallenix.android.module.jingpinban.yard.answercard.item.PartHeader;
import com.vallenix.android.module.jingpinban.yard.answercard.item.PartHeaderSpace;
import com.vallenix.android.module.jingpinban.yard.answercard.item.PartItem;
import com.vallenix.android.module.jingpinban.yard.answercard.item.PartItemSpace;
import com.vallenix.android.module.jingpinban.yard.answercard.item.SectionHeader;
import com.vallenix.android.module.jingpinban.yard.answercard.viewholder.PartHeaderVH;
import com.vallenix.android.module.jingpinban.yard.answercard.viewholder.PartItemVH;
import com.vallenix.android.module.jingpinban.yard.answercard.viewholder.SectionHeaderVH;

import java.util.ArrayList;
import java.util.List;

import unnamed.DividerViewHolder;
import unnamed.FooterSpaceViewHolder;
import unnamed.HeaderSpaceViewHolder;
import unnamed.ItemSpaceViewHolder;
import unnamed.ListUtils;

public class AnswerCardFragment extends FbFragment {

    /**
     * Filled in by AnswerCardFragment_ViewBinding, which looks up R.id.recycler_view in the
     * inflated view.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Root of the shown tree: its children are sections, each section's children are parts, and
     * each part holds its questionResultInfo list.
     */
    private AnswerCard.Chapter chapter;
    /**
     * Passed through the adapter to PartItemVH, which formats them with yardId and bookId into the
     * question path opened on a click.
     */
    private String tiCourse;
    private int yardId;
    private int bookId;

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.jpb_yard_answer_card_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // The arguments must be set, with the chapter stored under its class name as the key; if
        // the chapter is missing, chapter.children throws. Absent int keys read as 0, per
        // Bundle.getInt.
        chapter = (AnswerCard.Chapter) getArguments().getSerializable(AnswerCard.Chapter.class.getName());
        tiCourse = getArguments().getString("tiCourse");
        yardId = getArguments().getInt("yardId");
        bookId = getArguments().getInt("bookId");
        // The list is built once, and the adapter keeps this same list.
        List<BaseData> list = buildItems(chapter.children);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new AnswerCardAdapter(list));
    }

    /**
     * For each section the rows run: SectionHeader, PartHeaderSpace, then for each part a
     * PartHeader and its question rows, with space, divider and space between parts, then
     * PartFooterSpace. For example, one section with two parts of 12 and 3 questions gives 2 + (1
     * + 3*2) + 3 + (1 + 1*2) + 1 = 16 rows.
     */
    private List<BaseData> buildItems(List<AnswerCard.Chapter> data) {
        List<BaseData> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            AnswerCard.Chapter chapter = data.get(i);
            {
                SectionHeader sectionHeader = new SectionHeader();
                // The first section gets 17 of top padding and later sections get 27, so sections
                // after the first are spaced further apart. SectionHeaderVH treats these values as
                // dp.
                if (i == 0) {
                    sectionHeader.paddingTop = 17;
                } else {
                    sectionHeader.paddingTop = 27;
                }
                sectionHeader.paddingBottom = 12;
                // The index is zero-based; SectionHeaderVH adds 1 when it builds the label.
                sectionHeader.index = i;
                sectionHeader.title = chapter.name;
                list.add(sectionHeader);
            }

            {
                PartHeaderSpace partHeaderSpace = new PartHeaderSpace();
                list.add(partHeaderSpace);
            }
            for (int j = 0; j < chapter.children.size(); j++) {
                AnswerCard.Chapter part = chapter.children.get(j);

                PartHeader partHeader = new PartHeader();
                partHeader.title = part.name;
                list.add(partHeader);
                // A part with no question results adds only its PartHeader and any separators.
                if (!ListUtils.isEmpty(part.questionResultInfo)) {
                    // Ceiling division by 5: 12 results give row = 2 and a remainder of 2, so size
                    // = 3 rows of 5, 5 and 2. 10 results give exactly 2 rows.
                    final int row = part.questionResultInfo.size() / 5;
                    final int size = part.questionResultInfo.size() % 5 != 0 ? row + 1 : row;
                    for (int k = 0; k < size; k++) {
                        PartItemSpace partItemSpace = new PartItemSpace();
                        // A gap of 20 goes before every question row, including the first one
                        // under the part header.
                        partItemSpace.height = 20;
                        list.add(partItemSpace);
                        PartItem partItem = new PartItem();
                        List<AnswerCard.QuestionResultInfo> questionResultInfoList = new ArrayList<>();
                        for (int l = 0; l < 5; l++) {
                            // Stops the last row short. With 12 results, k = 2 and l = 2 gives
                            // index 12 > 11, so that row holds only 2 entries.
                            if (k * 5 + l > part.questionResultInfo.size() - 1) {
                                break;
                            }
                            questionResultInfoList.add(part.questionResultInfo.get(k * 5 + l));
                        }

                        partItem.questionResult = questionResultInfoList;
                        list.add(partItem);
                    }
                }

                // The separator block is added only between parts, never after the last part of a
                // section.
                if (j < chapter.children.size() - 1) {
                    PartItemSpace partItemSpace = new PartItemSpace();
                    partItemSpace.height = 27;
                    list.add(partItemSpace);

                    PartDivider partDivider = new PartDivider();
                    list.add(partDivider);

                    // The same PartItemSpace object is added again, so the gaps above and below
                    // the divider both read height 27.
                    list.add(partItemSpace);
                }
            }
            {
                // Each section ends with one footer space, whatever its part count.
                PartFooterSpace partFooterSpace = new PartFooterSpace();
                list.add(partFooterSpace);
            }

        }
        return list;
    }

    /**
     * A non-static inner class, so onBindViewHolder can read the fragment's tiCourse, yardId and
     * bookId.
     */
    class AnswerCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * This is the list passed in, not a copy. Changing it later does not notify the
         * RecyclerView.
         */
        private List<BaseData> items;

        public AnswerCardAdapter(List<BaseData> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The seven numbers must match the cases in onCreateViewHolder. Any other BaseData
            // subclass falls through to super, which returns 0 and gets the empty fallback holder.
            BaseData item = items.get(position);
            if (item instanceof PartDivider) {
                return 1;
            } else if (item instanceof PartFooterSpace) {
                return 2;
            } else if (item instanceof PartHeader) {
                return 3;
            } else if (item instanceof PartHeaderSpace) {
                return 4;
            } else if (item instanceof PartItem) {
                return 5;
            } else if (item instanceof PartItemSpace) {
                return 6;
            } else if (item instanceof SectionHeader) {
                return 7;
            }
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // Types 1, 2 and 4 carry no data, so they have no case. Each cast depends on
            // onCreateViewHolder creating the matching holder for the same number.
            int viewType = getItemViewType(position);
            switch (viewType) {
                case 3:
                    PartHeader partHeader = (PartHeader) items.get(position);
                    ((PartHeaderVH) viewHolder).setTitle(partHeader.title);
                    break;
                case 5:
                    PartItem partItem = (PartItem) items.get(position);
                    ((PartItemVH) viewHolder).bindQuestions(partItem.questionResult, tiCourse, yardId, bookId);
                    break;
                case 6:
                    PartItemSpace partItemSpace = (PartItemSpace) items.get(position);
                    ((ItemSpaceViewHolder) viewHolder).bind(partItemSpace);
                    break;
                case 7:
                    SectionHeader sectionHeader = (SectionHeader) items.get(position);
                    ((SectionHeaderVH) viewHolder).bind(sectionHeader);
                    break;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            switch (viewType) {
                case 1:
                    return new DividerViewHolder(parent);
                case 2:
                    return new FooterSpaceViewHolder(parent);
                case 3:
                    return new PartHeaderVH(parent);
                case 4:
                    return new HeaderSpaceViewHolder(parent);
                case 5:
                    return new PartItemVH(parent);
                case 6:
                    return new ItemSpaceViewHolder(parent);
                case 7:
                    return new SectionHeaderVH(parent);
            }
            // Fallback for unmapped types such as 0: an empty, unbound View, so an unknown row
            // shows nothing instead of failing.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
    }
}
