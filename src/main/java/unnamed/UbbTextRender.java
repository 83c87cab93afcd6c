/*
 * Makes a new UbbView on each createView: the mark processor is attached first, the scroll view is
 * set only when given, and the text then goes through UbbTextViewFactory.renderUbb, so black and
 * dark gray runs are remapped there. Unlike UbbTextViewFactory, it sets no image processor.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;

/**
 * Shows one piece of UBB text in a UbbView, with an optional mark processor and the scroll view
 * the text sits in.
 */
public class UbbTextRender extends ViewFactory {

    public final Context context;
    public final String ubbText;
    public final UbbMarkProcessor markProcessor;
    public final ViewGroup scrollView;

    public UbbTextRender(Context context, String ubbText) {
        this(context, ubbText, null, null);
    }

    public UbbTextRender(Context context, String ubbText, UbbMarkProcessor markProcessor, ViewGroup scrollView) {
        this.context = context;
        this.ubbText = ubbText;
        this.markProcessor = markProcessor;
        this.scrollView = scrollView;
    }

    @Override
    public View createView() {
        UbbView ubbView = UbbViewFactory.createUbbView(context);
        // Attached before rendering, so the processor is on the view before it receives its
        // content.
        if (markProcessor != null) {
            markProcessor.attachView(ubbView);
        }
        if (scrollView != null) {
            ubbView.setScrollView(scrollView);
        }
        UbbTextViewFactory.renderUbb(ubbView, ubbText);
        return ubbView;
    }
}
