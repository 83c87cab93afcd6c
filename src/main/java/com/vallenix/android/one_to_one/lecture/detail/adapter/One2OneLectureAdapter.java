/*
 * Turns a SystemLecture into an ordered list of int view types for a RecyclerView and creates a
 * holder for each type. The constructor picks a plan item from the first PlanGroup and builds rows
 * for it. If that item's PlanItemDetail is not yet in the details map, it shows a loading row and
 * passes the item id to selectionCallback. The host is expected to answer through updateDetail,
 * which caches the detail and rebuilds the rows when it belongs to the current selection. A module
 * view type packs the module's index, status and type code into one int, which onCreateViewHolder
 * and the locked holder's bind decode again.
 */
package com.vallenix.android.one_to_one.lecture.detail.adapter;

import static unnamed.CollectionUtils2.isEmpty;
import static unnamed.CollectionUtils2.isNotEmpty;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.lecture.detail.LessonModule;
import com.vallenix.android.one_to_one.lecture.detail.PlanItem;
import com.vallenix.android.one_to_one.lecture.detail.PlanItemDetail;
import com.vallenix.android.one_to_one.lecture.detail.SystemLecture;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.BaseViewHolder;
import unnamed.PreEvaluationViewHolder;
import unnamed.LectureEpisodeModuleViewHolder;
import unnamed.LectureHeaderViewHolder;
import unnamed.LectureExerciseViewHolder;
import unnamed.InterviewCommentViewHolder;
import unnamed.LectureInterviewStepViewHolder;
import unnamed.LectureModuleViews;
import unnamed.ViewHelper2;
import unnamed.LectureModuleViewHolder;
import io.reactivex.Observable;
import unnamed.PlanItemNameViewHolder;
import unnamed.LecturePlanViewHolder;
import unnamed.GuideHelper;
import unnamed.GuideController;
import unnamed.Consumer;

/**
 * RecyclerAdapter for lecture details
 */
public class One2OneLectureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // fixed view types; module view types are encoded as index * 10000 + status * 100 + code
    private static final int
            RESERVED_LECTURE_UNKNOWN = -2,
            RESERVED_LECTURE_LOADING = -1,
            RESERVED_LECTURE_WAIT = 0,
            RESERVED_LECTURE_HEADER = 1,
            // pre-evaluation view types are encoded as index * 100 + this code
            RESERVED_LECTURE_PRE_EVALUATION = 2,
            RESERVED_LECTURE_PLAN_ITEM_SELECT = 3,
            RESERVED_LECTURE_PLAN_ITEM = 4;

    // module type -> view type code
    public static Map<Integer, Integer> moduleTypeCodes = new HashMap<Integer, Integer>() {{
        // Codes 5–12 sit above the fixed codes (up to 4), so the low two digits of a module view
        // type never clash with a fixed row; onCreateViewHolder's cases 5–12 must stay in step
        // with these values, e.g. module type 40 maps to code 8, which is handled by case 8.
        put(50, 5);
        put(60, 6);
        put(20, 7);
        put(40, 8);
        put(30, 9);
        put(10, 10);
        put(80, 11);
        put(90, 12);
    }};

    public final SystemLecture lecture;
    /**
     * This list is replaced as a whole by buildViewTypes whenever the selection or its detail
     * changes, and each replacement is followed by notifyDataSetChanged.
     */
    public List<Integer> viewTypes;

    /**
     * Stays null when the lecture has no plan groups or the first group has no items, in which
     * case no detail is ever requested.
     */
    public PlanItem selectedItem;
    /**
     * Cache of fetched details keyed by plan item id; it is filled only through updateDetail and
     * never cleared, so switching back to an item already loaded needs no new request.
     */
    public Map<Integer, PlanItemDetail> details;
    /**
     * Receives the id of a plan item whose detail is missing, and is expected to lead to a later
     * updateDetail call.
     */
    public final Consumer<Integer> selectionCallback;

    public One2OneLectureAdapter(SystemLecture lecture, Consumer<Integer> selectionCallback) {
        this.details = new HashMap<>();
        this.lecture = lecture;
        this.selectionCallback = selectionCallback;
        // Both checks are needed before calling get(0), which would throw on an empty list.
        if (isNotEmpty(lecture.getPlanGroups()) && isNotEmpty(lecture.getPlanGroups().get(0).getPlanItems())) {
            List<PlanItem> planItems = lecture.getPlanGroups().get(0).getPlanItems();

            // Picks the first item whose isSelected is true, or falls back to the first item: for
            // [A, B(selected), C] it picks B, and with nothing selected it picks A.
            selectedItem = Observable.fromIterable(planItems)
                                      .filter(PlanItem::isSelected)
                                      .blockingFirst(planItems.get(0));
        }
        // details was just created empty, so selectedDetail is null here; a lecture that is
        // learning or finished and has plan groups therefore starts with a loading row.
        PlanItemDetail selectedDetail = findDetail(selectedItem);
        this.viewTypes = buildViewTypes(lecture, selectedDetail);
        // Asks the host to load the chosen item's detail; the loading row stays until updateDetail
        // brings it in.
        if (selectedItem != null && selectedDetail == null) {
            selectionCallback.accept(selectedItem.getId());
        }
    }

    /**
     * Example: index 3 gives 3 * 100 + 2 = 302; 302 % 100 = 2 selects the pre-evaluation case, and
     * 302 / 100 = 3 recovers the index.
     */
    public static int encodePreEvaluationType(int index) {
        return index * 100 + RESERVED_LECTURE_PRE_EVALUATION;
    }

    /**
     * Adds one row per pre-evaluation in list order; a null or empty list adds nothing.
     */
    public static void addPreEvaluationTypes(List<Integer> viewTypes, SystemLecture lecture) {
        if (isNotEmpty(lecture.getPreEvaluations())) {
            for (int index = 0; index < lecture.getPreEvaluations().size(); index++) {
                viewTypes.add(encodePreEvaluationType(index));
            }
        }
    }

    /**
     * Example: PROGRESS_LEARNING with plan groups but no detail gives [HEADER, PLAN_ITEM_SELECT,
     * LOADING]; once the detail arrives, the LOADING row is replaced by PLAN_ITEM followed by one
     * row for each supported module.
     */
    public static List<Integer> buildViewTypes(SystemLecture lecture, PlanItemDetail itemDetail) {
        List<Integer> viewTypes = new LinkedList<>();

        switch (lecture.getProgressStatus()) {
            case SystemLecture.PROGRESS_DISTRIBUTING:
                viewTypes.add(RESERVED_LECTURE_WAIT);
                break;
            case SystemLecture.PROGRESS_EVALUATION_ENACTING:
            case SystemLecture.PROGRESS_EVALUATING:
                viewTypes.add(RESERVED_LECTURE_HEADER);
                addPreEvaluationTypes(viewTypes, lecture);
                break;
            case SystemLecture.PROGRESS_PLANNING:
                viewTypes.add(RESERVED_LECTURE_HEADER);
                viewTypes.add(RESERVED_LECTURE_PLAN_ITEM_SELECT);
                addPreEvaluationTypes(viewTypes, lecture);
                break;
            case SystemLecture.PROGRESS_LEARNING:
            case SystemLecture.PROGRESS_FINISHED:
                viewTypes.add(RESERVED_LECTURE_HEADER);
                viewTypes.add(RESERVED_LECTURE_PLAN_ITEM_SELECT);
                // A lecture that is learning or finished but has no plan groups falls back to
                // showing its pre-evaluations.
                if (isEmpty(lecture.getPlanGroups())) {
                    addPreEvaluationTypes(viewTypes, lecture);
                } else if (itemDetail == null) {
                    viewTypes.add(RESERVED_LECTURE_LOADING);
                } else {
                    viewTypes.add(RESERVED_LECTURE_PLAN_ITEM);
                    // normal modules
                    if (isNotEmpty(itemDetail.getModules())) {
                        for (LessonModule module : itemDetail.getModules()) {
                            // Unsupported module types get no row at all, so the rows need not
                            // match the detail's module list one for one.
                            if (!LessonModule.supportType(module.getModuleType())) {
                                continue;
                            }
                            // Returns RESERVED_LECTURE_UNKNOWN for a type that passes supportType
                            // but is missing from moduleTypeCodes; that row becomes a blank View
                            // in onCreateViewHolder.
                            viewTypes.add(encodeModuleViewType(itemDetail, module));
                        }
                    }
                }
                break;
            default:
                viewTypes.add(RESERVED_LECTURE_WAIT);
        }

        return viewTypes;
    }

    /**
     * Takes the low two digits, e.g. 20108 % 100 = 8; the planItem argument does not affect the
     * result.
     */
    public static int getTypeCode(PlanItem planItem, int viewType) {
        return viewType % 100;
    }

    /**
     * Takes the module index, e.g. 20108 / 10000 = 2.
     */
    public static int getModuleIndex(PlanItem planItem, int viewType) {
        return viewType / 10000;
    }

    /**
     * Takes the middle digits, e.g. 20108 % 10000 = 108, and 108 / 100 = 1.
     */
    public static int getModuleStatus(PlanItem planItem, int viewType) {
        return viewType % 10000 / 100;
    }

    /**
     * For a pre-evaluation type this gives back the list index, e.g. 302 / 100 = 3.
     */
    public static int getStatusFromPosition(int viewType) {
        return viewType / 100;
    }

    /**
     * Example: index 2, status 1, module type 40 (code 8) gives 20000 + 100 + 8 = 20108; decoding
     * works only while the status stays within 0–99.
     */
    public static int encodeModuleViewType(PlanItem planItem, LessonModule module) {
        Integer code = moduleTypeCodes.get(module.getModuleType());
        if (code != null) {
            return module.getIndex() * 10000 + module.getStatus() * 100 + code;
        }

        return RESERVED_LECTURE_UNKNOWN;
    }

    /**
     * Matches on the module's own index field rather than its position in the list, and returns
     * null when there is no detail or no module with that index.
     */
    public static LessonModule findModuleAt(PlanItemDetail detail, int viewType) {
        if (detail == null || isEmpty(detail.getModules())) {
            return null;
        }

        int index = getModuleIndex(detail, viewType);

        for (LessonModule module : detail.getModules()) {
            if (module.getIndex() == index) {
                return module;
            }
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // Also guards against a null viewTypes list.
        if (isEmpty(viewTypes)) {
            return 0;
        }

        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of the list report UNKNOWN, which onCreateViewHolder turns into a
        // blank View.
        if (position < viewTypes.size()) {
            return viewTypes.get(position);
        } else {
            return RESERVED_LECTURE_UNKNOWN;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only BaseViewHolder rows bind; the loading and blank rows are plain holders with nothing
        // to refresh, and the detail is looked up again so each bind uses the current selection.
        if (holder instanceof BaseViewHolder) {
            PlanItemDetail selectedDetail = findDetail(selectedItem);
            int type = getItemViewType(position);
            ((BaseViewHolder) holder).bind(selectedDetail, type);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        final PlanItemDetail selectedDetail = findDetail(selectedItem);
        final LessonModule module = findModuleAt(selectedDetail, viewType);
        final int status = getModuleStatus(selectedDetail, viewType);
        // Types up to 3 are used as they are, including pre-evaluation index 0, whose type is 2;
        // larger types are reduced to their low two digits, so 302 becomes 2, 4 stays 4, and 20108
        // becomes 8.
        int type = viewType > RESERVED_LECTURE_PLAN_ITEM_SELECT ? getTypeCode(selectedDetail, viewType) : viewType;
        switch (type) {
            case RESERVED_LECTURE_LOADING:
                return new RecyclerView.ViewHolder(LectureModuleViews.createLoadingView(parent)) {
                };
            case RESERVED_LECTURE_WAIT:
                return new BaseViewHolder(LectureModuleViews.createEmptyPlanView(parent));
            case RESERVED_LECTURE_HEADER:
                return new BaseViewHolder(LectureModuleViews.createLectureHead(parent, lecture));
            case RESERVED_LECTURE_PRE_EVALUATION:
                // The holder gets the pre-evaluation's list index, decoded from the view type.
                return new PreEvaluationViewHolder(parent, lecture, getStatusFromPosition(viewType));
            case RESERVED_LECTURE_PLAN_ITEM_SELECT:
                // On a new selection, rows are rebuilt at once from whatever detail is cached;
                // when none is cached, a loading row is shown and a request goes to
                // selectionCallback.
                return new LecturePlanViewHolder(parent, lecture, newPlanItem -> {
                    selectedItem = newPlanItem;
                    PlanItemDetail itemDetail = findDetail(newPlanItem);
                    viewTypes = buildViewTypes(lecture, itemDetail);
                    notifyDataSetChanged();
                    if (itemDetail == null) {
                        selectionCallback.accept(newPlanItem.getId());
                    }
                    return true;
                });
            case RESERVED_LECTURE_PLAN_ITEM:
                return new PlanItemNameViewHolder(parent);
            // module view type codes, see moduleTypeCodes
            case 5:
                // A module with status 1 gets the locked holder instead of its content holder.
                if (status == 1) {
                    return createLockedModuleHolder(parent, module);
                }
                return new LectureEpisodeModuleViewHolder(parent, module);
            case 6:
            case 9:
            case 10:
                if (status == 1) {
                    return createLockedModuleHolder(parent, module);
                }
                return new LectureExerciseViewHolder(parent, module);
            // Code 7 ignores the status and always uses the header holder.
            case 7:
                return new LectureHeaderViewHolder(parent);
            case 8:
            case 11:
            case 12:
                if (status == 1) {
                    return createLockedModuleHolder(parent, module);
                }
                if (type == 11) {
                    return new InterviewCommentViewHolder(parent);
                }

                if (type == 12) {
                    return new LectureInterviewStepViewHolder(parent);
                }

                return new LectureModuleViewHolder(LectureModuleViews.createMaterialStep(parent, module));
            // Any type with no case here, including RESERVED_LECTURE_UNKNOWN, gets an empty View
            // so the list still lays out.
            default:
                View view = new View(parent.getContext());
                return new RecyclerView.ViewHolder(view) {
                };
        }
    }

    /**
     * Locked rows of the same view type share index, status and type code, so a recycled holder
     * takes the name and brief of the module it is bound to.
     */
    public static BaseViewHolder createLockedModuleHolder(ViewGroup parent, LessonModule module) {
        return new BaseViewHolder(LectureModuleViews.createLockedModuleStep(parent, module)) {
            @Override
            public void bind(PlanItemDetail planItemDetail, int viewType) {
                // When the detail has no module at the decoded index, the text is left unchanged
                // from its last binding.
                LessonModule boundModule = findModuleAt(planItemDetail, viewType);
                if (boundModule != null) {
                    new ViewHelper2(itemView).setText(R.id.title, boundModule.getName())
                            .setText(R.id.subtitle, boundModule.getBrief());
                }
            }
        };
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only header rows trigger the guide, and this runs each time a header row is attached.
        if (holder.getItemViewType() != RESERVED_LECTURE_HEADER) {
            return;
        }
        // Waits 300 ms before showing the guide; the item view's context must be an Activity, or
        // the cast throws.
        holder.itemView.postDelayed(() ->
                GuideHelper.showMessageGuide(
                        new GuideController((Activity) holder.itemView.getContext()),
                        holder.itemView.findViewById(R.id.avatar),
                        holder.itemView.findViewById(R.id.message_bg)
                ),
                300);
    }

    /**
     * A null item, or one that is not cached yet, gives null.
     */
    public final PlanItemDetail findDetail(PlanItem planItem) {
        return planItem == null ? null : details.get(planItem.getId());
    }

    /**
     * Caches every detail it receives, replacing any earlier one with the same id, but rebuilds
     * rows only when the detail belongs to the current selection.
     */
    public void updateDetail(PlanItemDetail itemDetail) {
        details.put(itemDetail.getId(), itemDetail);

        if (selectedItem != null && selectedItem.getId() == itemDetail.getId()) {
            viewTypes = buildViewTypes(lecture, itemDetail);
            notifyDataSetChanged();
        }
    }

    /**
     * Asks again for the current item's detail, whether or not it is cached; does nothing when
     * nothing is selected.
     */
    public void dispatchSelection() {
        if (selectedItem != null) {
            selectionCallback.accept(selectedItem.getId());
        }
    }
}
