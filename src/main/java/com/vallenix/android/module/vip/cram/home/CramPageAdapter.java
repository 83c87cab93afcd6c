/*
 * Shows daily practice templates as swipeable pages, each a vertical list of template items with a
 * difficulty picker and a start button. instantiateItem inflates one card per template and gives
 * it a TemplateItemAdapter carrying the template name, member flag, source page and daily model
 * type. ItemHolder.bind copies these onto the item bean and keeps the bean as the row's view tag,
 * and the click handlers read it back from there. The title opens a ModelSelectorDialog whose
 * choice updates the bean and redraws the row. The start button shows KnowMemberDialog to
 * non-members and otherwise launches practice at the chosen difficulty.
 */
package com.vallenix.android.module.vip.cram.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.cram.data.CramItemBean;
import com.vallenix.android.module.vip.cram.widget.ModelSelectorDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.RequestParams;
import unnamed.StatisticsLogger;
import unnamed.VipRouter;

public class CramPageAdapter extends PagerAdapter {
    /**
     * A non-null constructor argument replaces this list, so the adapter shares the caller's list;
     * a null argument leaves it empty and the pager shows no pages.
     */
    public List<CramItemBean.TemplateBean> templates = new ArrayList<>();
    public final boolean isMember;
    public final int dailyModelType;
    public final String fromPage;

    public CramPageAdapter(List<CramItemBean.TemplateBean> templates, boolean isMember, String fromPage, int dailyModelType) {
        if (templates != null) {
            this.templates = templates;
        }
        this.isMember = isMember;
        this.fromPage = fromPage;
        this.dailyModelType = dailyModelType;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return templates.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return templates.get(position).getName();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent and added to the container below, because PagerAdapter expects
        // instantiateItem to add the page itself.
        View cardView = LayoutInflater.from(container.getContext()).inflate(R.layout.vip_cram_daily_card, null);
        RecyclerView recyclerView = cardView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext(), RecyclerView.VERTICAL, false));
        // Each card gets its own adapter, so the rows of one template live only on that card.
        CramItemBean.TemplateBean template = this.templates.get(position);
        TemplateItemAdapter adapter = new TemplateItemAdapter(template.getName(), dailyModelType);
        // The member flag and source page are set before any items are supplied, so the first bind
        // of each row already sees them.
        adapter.isMember = isMember;
        adapter.fromPage = fromPage;
        recyclerView.setAdapter(adapter);
        adapter.setTemplateItems(template.getTemplateItems());
        container.addView(cardView);

        return cardView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page's key object is its card view, so a view matches a page only when it is that same
        // instance.
        return view == object;
    }

    /**
     * Lists the items of one template. Every row is an ItemHolder that receives the adapter's
     * template name, model type, member flag and source page.
     */
    public static final class TemplateItemAdapter extends RecyclerView.Adapter {
        public List<CramItemBean.TemplateItemBean> templateItems = new ArrayList<>();
        public boolean isMember;
        public String fromPage;
        /**
         * Default callback for a holder: after a difficulty is picked, it redraws only the row at
         * the position stored on the bean.
         */
        public OnItemChangeListener itemChangeListener = (position, item) -> {
            notifyItemChanged(position);
        };
        public final String templateName;
        public final int dailyModelType;

        public TemplateItemAdapter(String templateName, int dailyModelType) {
            this.templateName = templateName;
            this.dailyModelType = dailyModelType;
        }

        @Override
        public int getItemCount() {
            return this.templateItems.size();
        }

        /**
         * A null list keeps the current items but still refreshes every row.
         */
        public void setTemplateItems(List<CramItemBean.TemplateItemBean> templateItems) {
            if (templateItems != null) {
                this.templateItems = templateItems;
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only creates ItemHolder, so this check passes for every row.
            if (holder instanceof ItemHolder) {
                ItemHolder itemHolder = (ItemHolder) holder;
                itemHolder.bind(templateItems.get(position), fromPage, isMember, itemChangeListener, position, templateName, dailyModelType);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(parent);
        }
    }

    /**
     * One row of a template card. bind stores the item bean as the view tag, and both click
     * handlers read the tag, so they expect bind to have run.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.desc)
        public TextView desc;
        @BindView(R.id.startChallenge)
        public TextView startChallenge;
        public boolean isMember;
        public OnItemChangeListener itemChangeListener;
        public String fromPage;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row's context must be an FbActivity, or this cast throws when the row is
            // created.
            FbActivity activity = (FbActivity) itemView.getContext();
            // One dialog is made per holder and reused across rebinds. Its callback reads the tag
            // when a choice is confirmed, so it updates whichever item is bound at that moment.
            ModelSelectorDialog dialog = new ModelSelectorDialog(activity, activity.getDialogManager(), difficult -> {
                title.setText(difficult.getDesc());
                CramItemBean.TemplateItemBean templateItem = (CramItemBean.TemplateItemBean) itemView.getTag();
                templateItem.setLocalCurrentDifficultyBean(difficult);
                // The position saved on the bean during bind tells the adapter which row to
                // redraw.
                itemChangeListener.onItemChanged(templateItem.getLocalAdapterPosition(), templateItem);
                VipRouter.quizSwitchBi(templateItem, difficult);
            });
            title.setOnClickListener(v -> {
                CramItemBean.TemplateItemBean templateItem = (CramItemBean.TemplateItemBean) itemView.getTag();
                CramItemBean.DifficultyBean currentDifficult = templateItem.getLocalCurrentDifficultyBean();
                // The dialog opens with the bean's current difficulty marked; bind chose that
                // value unless the user has already picked one.
                dialog.showDialog(templateItem.getDifficultys(), currentDifficult);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            startChallenge.setOnClickListener(v -> {
                startDailyPractice(itemView, isMember, fromPage);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public ItemHolder(@NonNull ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_cram_daily_item, parent, false));
        }

        /**
         * Writes the row's position, template name and model type onto the bean so later clicks
         * can read them from the tag. A null item returns early and leaves the earlier texts and
         * tag in place.
         */
        public void bind(CramItemBean.TemplateItemBean item, String fromPage, boolean isMember, OnItemChangeListener itemChangeListener, int position, String templateName, int dailyModelType) {
            if (item == null) {
                return;
            }
            this.itemChangeListener = itemChangeListener;
            item.setLocalAdapterPosition(position);
            item.setLocalTemplateName(templateName);
            item.setLocalDailyModelType(dailyModelType);
            this.isMember = isMember;
            this.fromPage = fromPage;
            // An item not yet given a difficulty in the dialog starts from its first unlocked one.
            if (item.getLocalCurrentDifficultyBean() == null) {
                for (CramItemBean.DifficultyBean difficulty : item.getDifficultys()) {
                    // Status 0 is the locked state, as ModelSelectorDialog also treats it. For
                    // example, statuses [0, 1, 1] select the second difficulty.
                    if (difficulty.getStatus() != 0) {
                        item.setLocalCurrentDifficultyBean(difficulty);
                        break;
                    }
                }
            }
            // When every difficulty is locked or the list is empty, nothing is chosen and both
            // texts are blanked.
            CramItemBean.DifficultyBean currentDifficult = item.getLocalCurrentDifficultyBean();
            if (currentDifficult != null) {
                title.setText(VipRouter.getDailyQuizName(item.getType(), currentDifficult.getType()));
                desc.setText(currentDifficult.getDesc());
            } else {
                title.setText("");
                desc.setText("");
            }
            // The tag is set last, so it always holds the bean these texts were drawn from.
            this.itemView.setTag(item);
        }

        /**
         * Non-members see the membership dialog and an event is logged. Members launch practice
         * only when a difficulty is chosen, using the values bind stored on the bean.
         */
        public final void startDailyPractice(@NonNull View view, boolean isMember, String fromPage) {
            FbActivity activity = (FbActivity) view.getContext();
            KnowMemberDialog knowMemberDialog = new KnowMemberDialog(activity, activity.getDialogManager(), fromPage);
            if (!isMember) {
                knowMemberDialog.show();
                StatisticsLogger.trackWithId(10013304L);
            } else {
                CramItemBean.TemplateItemBean templateItem = (CramItemBean.TemplateItemBean) view.getTag();
                // With no chosen difficulty, for example when every one is locked, a member's tap
                // does nothing.
                if (templateItem.getLocalCurrentDifficultyBean() == null) {
                    return;
                }
                int currentDifficultyType = templateItem.getLocalCurrentDifficultyBean().getType();
                // The request carries the template id, a fixed type value and the chosen
                // difficulty's type.
                RequestParams params = new RequestParams();
                params.addParam("templateId", templateItem.getId());
                params.addParam("type", 91);
                params.addParam("difficulty", currentDifficultyType);
                VipRouter.launchDailyPractice(view.getContext(), fromPage, params,
                        templateItem.getLocalTemplateName(),
                        VipRouter.getDifficultyTitle(currentDifficultyType), templateItem.getLocalDailyModelType());
            }
        }
    }

    /**
     * Lets a holder tell its adapter that the item at the given bind-time position has changed.
     */
    public interface OnItemChangeListener {
        void onItemChanged(int position, CramItemBean.TemplateItemBean templateItemBean);
    }


    /**
     * Prompt for non-members. Its button opens the member home with the source page and a fixed
     * entry tag, closes the dialog and logs an event.
     */
    public static final class KnowMemberDialog extends BaseDialog {
        public String fromPage;

        public KnowMemberDialog(@NonNull Context context, DialogManager dialogManager, String fromPage) {
            super(context, dialogManager, null);
            this.fromPage = fromPage;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.vip_cram_know_member_dialog);
            // Tapping outside the dialog also closes it, without opening the member home.
            setCanceledOnTouchOutside(true);
            findViewById(R.id.memberCenterBtn).setOnClickListener(v -> {
                VipRouter.launchMemberHome(v.getContext(), fromPage, "dailyexercise_popup_2");
                dismiss();
                StatisticsLogger.trackWithId(10013305L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
