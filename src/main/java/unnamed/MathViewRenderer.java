/*
 * Turns a parsed math Expression tree into Android views laid out inline by a MathView.
 * buildExpressionViews walks the expression's element list with a hand-advanced index, emitting
 * text views and recursing into sub-expressions. The '^' and '\frac' operators consume the nodes
 * that follow them: a power wraps the previous view with a superscript, and a fraction stacks two
 * operands around a divider. Input nodes become an editable field in question mode, or otherwise a
 * read-only answer coloured as correct or wrong. Text size and colour for every created view come
 * from the MathView.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.ui.math.MathData.Expression;
import com.vallenix.android.ui.math.MathData.ExpressionNode;
import com.vallenix.android.ui.math.MathData.InputNode;
import com.vallenix.android.ui.math.MathData.Node;
import com.vallenix.android.ui.math.MathData.TextNode;
import com.vallenix.android.ui.math.MathView;
import com.vallenix.android.ui.math.R;

import java.util.ArrayList;
import java.util.List;

public class MathViewRenderer {
    /**
     * Source of context, resources, text size and text colour for the instance builders.
     */
    public MathView mathView;

    public MathViewRenderer(MathView mathView) {
        this.mathView = mathView;
    }

    public List<View> buildExpressionViews(Expression expression) {
        // Dumps the whole expression as JSON at debug level under the same tag that logError uses.
        Log.d("ui-math", JsonMapper.getGson().toJson(expression));

        List<View> viewList = new ArrayList<View>();
        // The index is advanced when a node is read, not in the loop header, so operator cases can
        // move it further to consume their operands.
        for (int i = 0; i < expression.expressionElements.size(); ) {
            Node rootNode = expression.expressionElements.get(i++);
            // node type: 1 plain text, 2 sub expression, 3 input, 4 text that may be an operator
            switch (rootNode.type) {
                case 3:
                    viewList.addAll(
                            buildInputViews(mathView, (InputNode) rootNode)
                    );
                    break;

                case 4:
                    TextNode textNode = (TextNode) rootNode;
                    switch (textNode.value) {
                        case "^": {
                            // A leading '^' has no base to raise; the build stops and returns only
                            // the views made so far.
                            if (viewList.size() == 0) {
                                logError("Illegal power expression, not prev node");
                                return viewList;
                            }

                            View prevView = viewList.get(viewList.size() - 1);

                            //这里不用 i + 1, 而是使用 i, 因为循环里面已经前进了一步, 所以这里的 i 是 "^" 之后的节点.
                            Node powerNode = null;
                            if (i < expression.expressionElements.size()) {
                                powerNode = expression.expressionElements.get(i);
                                ++i; //符号已经使用, 让下一步循环跳过.
                            }
                            if (null == powerNode) {
                                logError("Illegal power expression, not las node");
                                return viewList;
                            }
                            // The exponent must be a TextNode whose text parses as an integer:
                            // another node type fails the cast, and non-numeric text throws
                            // NumberFormatException. Example: for elements 2, ^, 3 the loop reads
                            // '^' at index 1, takes index 2 as the exponent and leaves i at 3.
                            View lastView = buildPowerView(mathView, prevView, Integer.valueOf(((TextNode)powerNode).value));
                            // The previous view is now a child of the power layout, so it is taken
                            // out of the list and the layout replaces it.
                            viewList.remove(viewList.size() - 1);
                            viewList.add(lastView);
                        }
                        break;

                        case "\\frac": {
                            // Both operands must follow the command. Example: with 3 elements and
                            // '\frac' at index 0, i is 1 and 1 + 2 = 3 is within range, so indexes
                            // 1 and 2 become numerator and denominator.
                            if (i + 2 > expression.expressionElements.size()) {
                                logError("Illegal fraction expression, not has tow node");
                                return viewList;
                            }

                            Node numerator = expression.expressionElements.get(i++);
                            Node denominator = expression.expressionElements.get(i++);
                            viewList.add(createFractionView(numerator, denominator));
                        }
                        break;

                        // LaTeX commands are mapped to their Unicode glyphs; any other operator
                        // text is shown verbatim by the default case.
                        case "\\times":
                            viewList.add(createTextView(mathView, "×"));
                            break;

                        case "\\div":
                            viewList.add(createTextView(mathView, "÷"));
                            break;

                        case "\\approx":
                            viewList.add(createTextView(mathView, "≈"));
                            break;

                        default:
                            viewList.add(createTextView(mathView, textNode.value));
                            break;

                    }
                    break;

                case 2:
                    // Sub-expression views are spliced flat into this list rather than grouped, so
                    // they flow inline with their siblings.
                    viewList.addAll(
                            buildExpressionViews(((ExpressionNode) rootNode).expression)
                    );
                    break;

                case 1:
                    viewList.add(createTextView(mathView, ((TextNode) rootNode).value));
                    break;

                default:
                    // Unknown node types are logged and skipped; the loop carries on with the next
                    // element.
                    logError(String.format("JsonBuilder Illegal node type:" + rootNode.type));
                    break;
            }
        }
        return viewList;
    }

    public static View buildPowerView(MathView parent, View prevView, int power) {
        // The base gets a fixed id so the exponent can be constrained to its right edge; the id
        // only has to be unique inside this two-child layout.
        ConstraintLayout layout = new ConstraintLayout(prevView.getContext());
        prevView.setId(R.id.math_power_num);
        ViewUtils.addWrapContentView(layout, prevView);

        // The cast relies on addWrapContentView having attached prevView with ConstraintLayout
        // params; the base is then pinned to the bottom left of the layout.
        ConstraintLayout.LayoutParams prevLayoutParams = (ConstraintLayout.LayoutParams)
                prevView.getLayoutParams();
        prevLayoutParams.leftToLeft = ConstraintSet.PARENT_ID;
        prevLayoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
        prevView.setLayoutParams(prevLayoutParams);

        TextView textView = new TextView(prevView.getContext());
        textView.setText(power + "");
        // The exponent is drawn at 40% of the MathView text size; for example, 40px becomes 16px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getTextSize() * 0.4f);
        textView.setTextColor(parent.getTextColor());
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        ViewUtils.addWrapContentView(layout, textView);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                textView.getLayoutParams();
        // Pinning the exponent to the top while the base sits at the bottom raises it into
        // superscript position.
        layoutParams.topToTop = ConstraintSet.PARENT_ID;
        layoutParams.leftToRight = prevView.getId();
        textView.setLayoutParams(layoutParams);

        return layout;
    }

    public final View createFractionView(Node numeratorNode, Node denominatorNode) {
        // Children stack vertically: numerator, then a 1dp divider as wide as the layout, then
        // denominator.
        LinearLayout fractionView = new LinearLayout(mathView.getContext());
        fractionView.setOrientation(LinearLayout.VERTICAL);

        View numerator = createNodeView(numeratorNode);
        ViewUtils.addWrapContentView(fractionView, numerator);

        LinearLayout.LayoutParams numeratorLayoutParams = (LinearLayout.LayoutParams)
                numerator.getLayoutParams();
        // Gravity is set on the params object already attached, which centres a narrower operand
        // over the divider.
        numeratorLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        View divider = createDivider();
        ViewUtils.addViewWithSize(fractionView, divider, ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(1));

        View denominator = createNodeView(denominatorNode);
        ViewUtils.addWrapContentView(fractionView, denominator);

        LinearLayout.LayoutParams denominatorLayoutParams = (LinearLayout.LayoutParams)
                denominator.getLayoutParams();
        denominatorLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        return fractionView;
    }

    public final View createDivider() {
        View view = new View(mathView.getContext());
        // The divider is filled with the text colour, so the fraction bar matches the glyphs.
        view.setBackgroundColor(mathView.getTextColor());
        return view;
    }

    /**
     * Builds one view per fraction operand. A text node becomes a single text view without glyph
     * mapping, while sub-expressions and inputs that yield several views are wrapped in a
     * horizontal row. An empty result yields an empty row.
     */
    public final View createNodeView(Node node) {
        List<View> nodeViewList = new ArrayList<>();
        switch (node.type) {
            case 2:
                nodeViewList.addAll(buildExpressionViews(((ExpressionNode) node).expression));
                break;
            case 3:
                nodeViewList.addAll(buildInputViews(mathView, (InputNode) node));
                break;
            default:
                nodeViewList.add(createTextView(mathView, ((TextNode) node).value));
                break;
        }

        if (nodeViewList.size() == 1) {
            return nodeViewList.get(0);
        }

        LinearLayout nodeView = new LinearLayout(mathView.getContext());
        nodeView.setOrientation(LinearLayout.HORIZONTAL);
        for (View v : nodeViewList) {
            ViewUtils.addWrapContentView(nodeView, v);
        }
        return nodeView;
    }

    /**
     * Input types other than 1 and 2 give an empty list; every render mode other than QUESTION
     * takes the solution path.
     */
    public static List<View> buildInputViews(MathView parent, InputNode inputNode) {
        List<View> retViewList = new ArrayList<>();

        switch (inputNode.inputType) {
            case 2: // underline
                if (InputNode.RenderMode.QUESTION == inputNode.renderMode) {
                    retViewList.addAll(buildUnderlineInputViews(parent, inputNode));
                }
                else {
                    retViewList.addAll(buildUnderlineSolutionViews(parent, inputNode));
                }
                break;
            case 1: // bracket
                if (InputNode.RenderMode.QUESTION == inputNode.renderMode) {
                    retViewList.addAll(buildBracketInputViews(parent, inputNode));
                }
                else {
                    retViewList.addAll(buildBracketSolutionViews(parent, inputNode));
                }
                break;
        }

        return retViewList;
    }

    public static List<View> buildUnderlineInputViews(MathView parent, InputNode inputNode) {
        List<View> views = new ArrayList<>();

        View fraction_edit_default_view = ViewUtils.inflateView(parent, R.layout.math_input_underline_view, false);

        EditText editText = fraction_edit_default_view.findViewById(R.id.math_edit);
        setupInputEdit(parent, editText, inputNode);

        View underline = fraction_edit_default_view.findViewById(R.id.math_edit_underline);
        // In question mode the underline always uses the normal colour; only solution views colour
        // it by correctness.
        underline.setBackgroundResource(R.color.math_view_input_underline_normal);
        views.add(fraction_edit_default_view);

        return views;
    }

    public static List<View> buildBracketInputViews(MathView parent, InputNode inputNode) {
        List<View> retViewList = new ArrayList<>();

        View fraction_edit_bracket_view = ViewUtils.inflateView(parent, R.layout.math_input_bracket_view, false);

        TextView left = fraction_edit_bracket_view.findViewById(R.id.math_bracket_left);
        // Both bracket glyphs follow the MathView text size, so they match the surrounding text.
        left.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getTextSize());
        TextView right = fraction_edit_bracket_view.findViewById(R.id.math_bracket_right);
        right.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getTextSize());

        EditText editText = fraction_edit_bracket_view.findViewById(R.id.math_bracket_edit);
        editText.setText(inputNode.inputText);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getTextSize());
        setupInputEdit(parent, editText, inputNode);

        retViewList.add(fraction_edit_bracket_view);

        return retViewList;
    }

    public static void setupInputEdit(MathView parent, EditText editText, InputNode inputNode) {
        // The minimum width is half the text size (40px gives 20px), which keeps an empty field
        // from collapsing to zero width.
        editText.setMinWidth((int) (parent.getTextSize() * 0.5f));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getTextSize());
        // A length of zero or less means no limit, so no filter is installed.
        if (inputNode.inputLength > 0) {
            editText.setFilters(new InputFilter[] { new MaxLengthInputFilter(inputNode.inputLength, "")});
        }
        // Prefilled text is applied only when non-empty, so a null or empty inputText leaves the
        // field blank.
        if (StringUtils.isNotEmpty(inputNode.inputText)) {
            editText.setText(inputNode.inputText);
        }
        // Numeric keyboard with a decimal point; without the signed flag a minus sign cannot be
        // typed.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public static List<View> buildUnderlineSolutionViews(MathView parent, InputNode inputNode) {
        List<View> retViewList = new ArrayList<>();

        Resources resources = parent.getResources();
        int inputTextColor = 0;
        // An unanswered input gets its own empty layout, sized to the text, and no correctness
        // colour.
        if (StringUtils.isEmpty(inputNode.inputText)) {
            View fraction_edit_empty_view = ViewUtils.inflateView(parent, R.layout.math_input_underline_empty_view, false);
            TextView textView = fraction_edit_empty_view.findViewById(R.id.math_edit_text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getTextSize());
            retViewList.add(fraction_edit_empty_view);
        }
        else {
            View fraction_edit_default_view = ViewUtils.inflateView(parent, R.layout.math_input_underline_view, false);

            EditText editText = fraction_edit_default_view.findViewById(R.id.math_edit);
            editText.setText(inputNode.inputText);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getTextSize());
            // The answer is shown in a disabled field, so it cannot be edited in solution mode.
            editText.setEnabled(false);

            // The correct and wrong modes pick their resource colours; the same colour then tints
            // both the text and the underline.
            if (InputNode.RenderMode.SOLUTION_CORRECT == inputNode.renderMode) {
                inputTextColor = resources.getColor(R.color.math_view_input_correct);
            }
            else if (InputNode.RenderMode.SOLUTION_WRONG == inputNode.renderMode) {
                inputTextColor = resources.getColor(R.color.math_view_input_wrong);
            }

            editText.setTextColor(inputTextColor);
            View underline = fraction_edit_default_view.findViewById(R.id.math_edit_underline);
            underline.setBackgroundColor(inputTextColor);

            retViewList.add(fraction_edit_default_view);
        }

        return retViewList;
    }

    public static List<View> buildBracketSolutionViews(MathView parent, InputNode inputNode) {
        List<View> retViewList = new ArrayList<>();

        Resources resources = parent.getResources();
        // An empty answer is always drawn in the wrong colour, whatever the render mode, with the
        // wrong icon between the brackets.
        if (StringUtils.isEmpty(inputNode.inputText)) {
            TextView inputTextView = createTextView(parent, "");

            Drawable wrong = resources.getDrawable(R.drawable.math_wrong);
            int textColor = resources.getColor(R.color.math_view_input_wrong);
            TextView leftBracketView = createTextView(parent, "(");
            leftBracketView.setTextColor(textColor);
            retViewList.add(leftBracketView);

            // The icon is tinted to the same colour as the brackets.
            DrawableCompat.setTint(wrong, textColor);

            SpanUtils spanUtils = SpanUtils.with(inputTextView);
            spanUtils.appendImage(wrong, 2);
            spanUtils.setForegroundColor(textColor);
            inputTextView.setText(spanUtils.create());
            retViewList.add(inputTextView);

            TextView rightBracketView = createTextView(parent, ")");
            rightBracketView.setTextColor(textColor);
            retViewList.add(rightBracketView);
        }
        else {
            // For a filled answer, the brackets and the text share one colour chosen by the render
            // mode.
            int textColor = 0;
            if (InputNode.RenderMode.SOLUTION_CORRECT == inputNode.renderMode) {
                textColor = resources.getColor(R.color.math_view_input_correct);
            }
            else if (InputNode.RenderMode.SOLUTION_WRONG == inputNode.renderMode) {
                textColor = resources.getColor(R.color.math_view_input_wrong);
            }
            TextView leftBracketView =  createTextView(parent, "(");
            leftBracketView.setTextColor(textColor);
            retViewList.add(leftBracketView);

            TextView textView = createTextView(parent, inputNode.inputText);
            textView.setTextColor(textColor);
            retViewList.add(textView);

            TextView rightBracketView =  createTextView(parent, ")");
            rightBracketView.setTextColor(textColor);
            retViewList.add(rightBracketView);
        }
        // Both branches return three separate views, brackets and content, which join the
        // surrounding row inline.
        return retViewList;
    }

    /**
     * Base text view factory: colour and pixel text size are copied from the MathView.
     */
    public static TextView createTextView(MathView parent, CharSequence textValue) {
        TextView textView = new TextView(parent.getContext());
        textView.setTextColor(parent.getTextColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getTextSize());
        textView.setText(textValue);
        return textView;
    }

    public static void logError(String text) {
        // Errors go to the app logger, tagged with the 'ui-math' marker.
        LogInitializer.logger.error(ExternalMarker.create("ui-math"), text);
    }
}
