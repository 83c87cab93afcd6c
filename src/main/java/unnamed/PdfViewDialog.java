/*
 * Shows a four-column grid of the apps that answer ACTION_SEND for a pdf, built from the same
 * share intent that each tap then sends. The file path becomes a uri through UriUtils.file2Uri,
 * and read permission is granted with it. Picking an app targets its exact activity and closes the
 * dialog; a tap on the sheet background also closes it.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UriUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.pdf.viewer.databinding.PdfAppChooserBinding;
import com.vallenix.android.pdf.viewer.databinding.PdfAppItemBinding;

import java.io.File;
import java.util.List;

/**
 * Bottom sheet listing the apps that can take the PDF file; a tap sends the file to that app.
 */
public class PdfViewDialog extends BaseDialog {

    public final String pdfPath;

    public PdfViewDialog(@NonNull Context context, DialogManager dialogManager, String pdfPath) {
        super(context, dialogManager, null);
        this.pdfPath = pdfPath;
    }

    public final Intent createShareIntent() {
        // A fresh intent is built on each call, so the query and every tap get their own copy with
        // the same uri and flags.
        Uri uri = UriUtils.file2Uri(new File(pdfPath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PdfAppChooserBinding binding = PdfAppChooserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyBottomSheetStyle(this);
        // A tap on the background outside the grid closes the sheet.
        binding.getRoot().setOnClickListener(v -> dismiss());
        PackageManager pm = getContext().getPackageManager();
        // The app list is queried once, when the dialog is created; apps installed later appear
        // only the next time it opens.
        List<ResolveInfo> apps = pm.queryIntentActivities(createShareIntent(), 0);
        binding.apps.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.apps.setAdapter(new RecyclerView.Adapter<AppViewHolder>() {
            @NonNull
            @Override
            public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new AppViewHolder(PdfAppItemBinding.inflate(getLayoutInflater(), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
                ResolveInfo app = apps.get(position);
                holder.binding.icon.setImageDrawable(app.loadIcon(pm));
                holder.binding.name.setText(app.loadLabel(pm));
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = createShareIntent();
                    // Setting the component sends the file straight to the chosen activity instead
                    // of the system chooser.
                    intent.setComponent(new ComponentName(app.activityInfo.packageName, app.activityInfo.name));
                    // A dialog's context is not necessarily an activity, so NEW_TASK lets the
                    // start work from it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return apps.size();
            }
        });
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final PdfAppItemBinding binding;

        public AppViewHolder(PdfAppItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
