/*
 * Shows a user's written answer, their score and an overall diagnosis for one essay question.
 * setAnalysis builds an AnalysisTextFormatter from the QuestionAnalysis and renders its display
 * answer into myAnswerView, using a mark store keyed by the question id. It then fills the score
 * section and the diagnosis section, and each one is hidden when it has nothing to show. Image
 * elements in the answer carry a value attribute that encodes a type and referenced ids. Tapping
 * one resolves those ids to scores through the formatter and, if any diagnoses result, shows them
 * in a popup anchored to the tapped element.
 */
package com.vallenix.android.question.common.ui.shenlun.my_answer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbConstraintLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.shenlun.report.Diagnose;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.ScoreAnalysis;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.PopupMenu;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.AnalysisTextFormatter;
import unnamed.ImageRenderer;
import unnamed.BlockContainer;
import unnamed.BlockElement;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils2;
import unnamed.DiagnoseUtils;
import unnamed.DimenUtils;
import unnamed.Document2;
import unnamed.ImageElement;
import unnamed.ImageCacheHelper;
import unnamed.MoneyFormatter;
import unnamed.SelectableBlock;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.StyleState;
import unnamed.UbbNode;
import unnamed.UbbParser;
import unnamed.UbbClickListener;
import unnamed.UbbTags;
import unnamed.ViewHelper2;

public class ShenlunMyAnswerView extends FbConstraintLayout {

    @BindView(R.id.my_answer_view)
    public UbbView myAnswerView;
    @BindView(R.id.score_container)
    public ViewGroup scoreContainer;
    @BindView(R.id.diagnose_container)
    public View diagnoseContainer;

    @BindView(R.id.diagnose_view)
    public UbbView diagnoseView;

    /**
     * Replaced on each setAnalysis call. The click listener uses it to resolve score ids, so
     * setAnalysis must run before any answer element can be tapped.
     */
    public AnalysisTextFormatter answerRenderer;

    /**
     * Returns true only when a popup was shown; every other tap returns false and is left
     * unconsumed.
     */
    public final UbbView.ElementClickListener elementClickListener = new UbbView.ElementClickListener() {
        @Override
        public boolean onElementClick(SelectableBlock elementRenderer, int x, int y) {
            if (elementRenderer instanceof ImageRenderer) {
                // The cast assumes every ImageRenderer is owned by an ImageElement that carries
                // the encoded value attribute.
                ImageElement elementOwner = (ImageElement) elementRenderer.getOwner();
                String value = elementOwner.getAttribute("value");
                String type = DiagnoseUtils.parseType(value);
                int[] ids = DiagnoseUtils.parseRefIds(value);
                // Maps the referenced ids to score entries and gathers their diagnoses. An empty
                // result means no popup is shown.
                List<Diagnose> diagnoses = DiagnoseUtils.collectDiagnoses(answerRenderer.findScoresByIds(ids));
                if (!CollectionUtils.isEmpty(diagnoses)) {
                    showDiagnosePopup(elementRenderer, diagnoses, type);
                    return true;
                }
            }
            return false;
        }
    };

    public ShenlunMyAnswerView(Context context) {
        super(context);
    }

    public ShenlunMyAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShenlunMyAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
        super.initLayout(context, layoutInflater, attributeSet);
        layoutInflater.inflate(R.layout.shenlun_my_answer_view, this, true);
        ButterKnife.bind(this);
        // Only the horizontal padding is forced to 20dp; the vertical padding from the layout is
        // kept.
        setPadding(DimenUtils.dp2px(20), getPaddingTop(), DimenUtils.dp2px(20), getPaddingBottom());
    }

    public void setAnalysis(QuestionAnalysis analysis, ViewGroup popupAttachContainer) {

        this.answerRenderer = new AnalysisTextFormatter("", analysis, getResources());
        myAnswerView.setLineSpacing(DensityUtils2.dp2px(10.0F));
        myAnswerView.setElementClickListener(elementClickListener);
        // The same container is also handed to the diagnose view in updateDiagnose.
        myAnswerView.setScrollView(popupAttachContainer);
        // The store key is my_answer_ plus the question id, so question 42 uses my_answer_42,
        // separate from the diagnose_42 store used for the diagnosis.
        UbbMarkProcessor markProcessor = new UbbMarkProcessor(ActivityUtils.getActivityFromContext(getContext()),
                ImageCacheHelper.getMarkStore(getContext(), String.format("my_answer_%s", analysis.getQuestionId())));
        markProcessor.bindView(myAnswerView);
        myAnswerView.setUbb(answerRenderer.getDisplayAnswer());
        updateScore(analysis.getScoreAnalysis());
        updateDiagnose(analysis, popupAttachContainer);
    }

    public final void updateDiagnose(QuestionAnalysis analysis, ViewGroup popupAttachContainer) {
        if (analysis == null) {
            return;
        }
        Diagnose diagnose = analysis.getDiagnose();
        if (diagnose == null) {
            return;
        }
        // Each list is joined one item per line. Issues come first under a red bold heading and
        // advantages second under a blue one, with an empty paragraph tag between them only when
        // both are present.
        String advantages = StringUtils2.join(diagnose.getAdvantages(), "\n");
        String issues = StringUtils2.join(diagnose.getIssues(), "\n");
        StringBuilder ubbBuilder = new StringBuilder();
        if (CollectionUtils2.isNotEmpty(issues)) {
            ubbBuilder.append(UbbTags.wrap(issues, wrapBoldColor("缺点：", getResources().getColor(R.color.fb_red))));
        }
        if (CollectionUtils2.isNotEmpty(advantages)) {
            if (CollectionUtils2.isNotEmpty(ubbBuilder)) {
                 ubbBuilder.append("[p][/p]");
            }
            ubbBuilder.append(UbbTags.wrap(advantages, wrapBoldColor("优点：", getResources().getColor(R.color.fb_blue))));
        }

        // The builder is empty when both joined lists are empty, and then the whole diagnose area
        // is hidden.
        if (CollectionUtils2.isEmpty(ubbBuilder)) {
            diagnoseContainer.setVisibility(GONE);
        } else {
            diagnoseContainer.setVisibility(VISIBLE);
            diagnoseView.setScrollView(popupAttachContainer);
            UbbMarkProcessor markProcessor = new UbbMarkProcessor(ActivityUtils.getActivityFromView(this),
                    ImageCacheHelper.getMarkStore(getContext(), String.format("diagnose_%s", analysis.getQuestionId())));
            markProcessor.bindView(diagnoseView);
            diagnoseView.setUbb(ubbBuilder.toString());
        }
    }

    public final void updateScore(ScoreAnalysis scoreAnalysis) {
        // A missing analysis or a full mark of zero or less hides the whole score area.
        if (scoreAnalysis == null || scoreAnalysis.getFullMark() <= 0) {
            scoreContainer.setVisibility(GONE);
        } else {
            scoreContainer.setVisibility(VISIBLE);

            ViewHelper2 scoreContainerViewHelper = new ViewHelper2(scoreContainer);
            scoreContainerViewHelper.setText(R.id.solution_answer_score_mine, MoneyFormatter.formatDouble(scoreAnalysis.getScore(), 1));

            // The total is shown with a leading slash and the 分 suffix, formatted with the same
            // one-place precision argument as the user's score.
            scoreContainerViewHelper.setText(R.id.solution_answer_score_total, String.format("/%s分", MoneyFormatter.formatDouble(scoreAnalysis.getFullMark(), 1)));
        }
    }

    /**
     * %X prints the colour int as hex, so an opaque ARGB colour gives eight digits; for example
     * 0xFFFF0000 becomes #FFFF0000 inside the em tag.
     */
    public static String wrapBoldColor(String text, int color) {
        return String.format("[b][em=color:#%X]%s[/][/b]", color, text);
    }

    public final void showDiagnosePopup(SelectableBlock elementRenderer, List<Diagnose> diagnoses, String type) {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.shenlun_my_answer_diagnose_popup_view, null);
        ViewGroup popupContainer = popupView.findViewById(R.id.popup_container);
        // For type pi, each diagnosis shows its advantages and issues on a blue popup. For any
        // other type it shows only the arguments, on dark grey.
        boolean isPi = StringUtils.equals(type, "pi");
        for (int i = 0; i < diagnoses.size(); i++) {
            String advantages = StringUtils2.join(diagnoses.get(i).getAdvantages(), "\n");
            String issues = StringUtils2.join(diagnoses.get(i).getIssues(), "\n");
            String arguments = StringUtils2.join(diagnoses.get(i).getArguments(), "\n");

            String[] textArray = isPi ? new String[]{advantages, issues} : new String[]{arguments};
            UbbView ubbView = new UbbView(getContext());
            ubbView.setIndent(2);
            ubbView.setTextSize(DensityUtils2.sp2px(12.0F));
            ubbView.setLineSpacing(DensityUtils2.dp2px(3.0F));
            ubbView.setTextColor(getResources().getColor(R.color.fb_white));

            // The parts are joined with newlines before parsing, so each diagnosis becomes one
            // document in its own UbbView.
            Document2 document = new UbbParser().parse(StringUtils2.join(textArray, "\n"));
            if (isPi) {
                // Only the pi case forces white onto the parsed styles, which overrides any colour
                // given in the text.
                applyTextColor(document.getNodes(), getResources().getColor(R.color.fb_white));
            }
            ubbView.setUbb(document, new UbbClickListener(ubbView));
            popupContainer.addView(ubbView);

            //添加分隔线
            if (i < diagnoses.size() - 1) {
                // A dashed divider goes between entries but not after the last one, so three
                // diagnoses get two dividers.
                View divider = new View(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(2.0F));
                layoutParams.topMargin = DensityUtils2.dp2px(5.0F);
                layoutParams.bottomMargin = DensityUtils2.dp2px(5.0F);

                divider.setLayoutParams(layoutParams);
                divider.setBackgroundResource(R.drawable.shenlun_dash_divider);
                divider.setLayerType(LAYER_TYPE_HARDWARE, null);
                popupContainer.addView(divider);
            }
        }

        // The cast requires the view's context to be an FbActivity itself.
        PopupMenu popupMenu = new PopupMenu((FbActivity) getContext());
        popupMenu.setContentView(popupView);
        popupMenu.setColor(getResources().getColor(isPi ? R.color.fb_blue : R.color.dark_gray));
        // The popup is anchored to the on-screen rectangles of the tapped element in the answer
        // view.
        popupMenu.showAt(myAnswerView.getElementRects(elementRenderer));
    }

    /**
     * Walks the node tree depth first. Block elements get the colour set on their style,
     * containers recurse into their children, and other node kinds are left unchanged; an empty
     * list ends the walk at that level.
     */
    public static void applyTextColor(List<UbbNode> ubbNodes, int color) {

        if (CollectionUtils2.isEmpty(ubbNodes)) {
            return;
        }

        for (UbbNode ubbNode : ubbNodes) {
            if (ubbNode instanceof BlockElement) {
                StyleState styleState = ((BlockElement) ubbNode).getStyle();
                if (styleState != null) {
                    styleState.setColor(color);
                }
            } else if (ubbNode instanceof BlockContainer) {
                applyTextColor(((BlockContainer) ubbNode).getChildren(), color);
            }
        }
    }
}
