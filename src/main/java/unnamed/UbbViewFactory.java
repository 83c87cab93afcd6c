/*
 * Builds the views question pages put text in: UbbView for markup, a styled TextView for typed
 * answers, and lookups for the ScrollView a view scrolls with. MaterialRenderCallback's defaults
 * render a material as a MaterialPanel whose content is a UbbView tied to a UbbMarkProcessor keyed
 * by the material id. createElementDelegate supplies the delegate that createMaterialView then
 * receives. Content, BindCallback and Holder only declare what a page supplies.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.question.common.view.MaterialPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.FbScrollView;

/** Ubb text views for question screens, and how a question's material is rendered. */
public class UbbViewFactory {

    public static UbbView createUbbView(Context context) {
        // A bare UbbView with no content or delegate; callers set its ubb text and delegate, as
        // createMaterialView does.
        return new UbbView(context);
    }

    /** A plain text view for answer text the user typed (not ubb markup). */
    public static TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        // setTextSize(float) takes scaled pixels, so 16 follows the user's font size setting; the
        // line height is 1.4 times the font's, with no extra spacing added.
        textView.setTextSize(16);
        textView.setTextColor(0xFF3C464F);
        textView.setLineSpacing(0, 1.4f);
        return textView;
    }

    /**
     * The parts of a question page below its material: the key it is bound under, the bottom view
     * and the scroll view that holds it.
     */
    public interface Content {
        String getKey();

        View getBottomView();

        FbScrollView getScrollView();
    }

    /** Hears the material view built for a question page (null when it has no material). */
    public interface BindCallback {
        void bind(String key, View materialView);
    }

    /**
     * The scroll view that holds parent (parent itself or its nearest scrolling ancestor), which
     * the description's marks scroll with; null when it is not inside one.
     */
    public static ScrollView createScrollView(ViewGroup parent) {
        ViewParent view = parent;
        // Walks up from parent itself through getParent until a ScrollView turns up; reaching the
        // root, whose parent is null, ends the loop and gives null.
        while (view != null) {
            if (view instanceof ScrollView) {
                return (ScrollView) view;
            }
            view = view.getParent();
        }
        return null;
    }

    /** The scroll view view sits in (itself or its nearest scrolling ancestor); null when none. */
    public static ScrollView findScrollView(View view) {
        if (view instanceof ViewGroup) {
            return createScrollView((ViewGroup) view);
        }
        // A view that is not a ViewGroup cannot be a ScrollView, so the search starts at its
        // parent; a null view, or a parent that is not a ViewGroup, gives null.
        return view != null && view.getParent() instanceof ViewGroup ? createScrollView((ViewGroup) view.getParent()) : null;
    }

    /** A page built around a scrolling content layout. */
    public interface Holder {
        View getRootView();

        android.widget.LinearLayout getContentLayout();
    }

    /**
     * Renders the material of a question. By default the material text can be selected and
     * highlighted, the highlights being kept per material, and it is shown in a MaterialPanel.
     */
    public interface MaterialRenderCallback {

        default UbbView.Delegate createElementDelegate(Activity activity, Question question, Material material) {
            // The highlight key is the material id after "material_", so material 42 keeps its
            // marks under "material_42", apart from every other material.
            return new UbbMarkProcessor(activity, String.format("material_%s", material.getId()));
        }

        default View createMaterialView(Context context, Material material, UbbView.Delegate elementDelegate) {
            MaterialPanel panel = new MaterialPanel(context);
            panel.bindMaterial(material, elementDelegate, m -> {
                UbbView ubbView = createUbbView(context);
                ubbView.setUbb(m.getContent());
                // Text is selectable only when there is a delegate to handle the selection, so
                // passing a null delegate gives read-only material.
                ubbView.setSelectable(elementDelegate != null);
                ubbView.setDelegate(elementDelegate);
                return ubbView;
            });
            return panel;
        }
    }
}
