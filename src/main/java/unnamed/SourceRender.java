/*
 * Content render that shows one UBB string in a UbbView.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.vallenix.android.ubb.UbbView;

/**
 * Shows a piece of UBB text.
 */
public class SourceRender extends ContentRender {
    public final Context context;
    public final String ubb;

    public SourceRender(Context context, String ubb) {
        this.context = context;
        this.ubb = ubb;
    }

    @Override
    public View createView() {
        // Builds a new UbbView on each call, from the context and text fixed at construction.
        UbbView ubbView = new UbbView(context);
        ubbView.setUbb(ubb);
        return ubbView;
    }
}
