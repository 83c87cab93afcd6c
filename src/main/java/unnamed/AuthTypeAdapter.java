/*
 * Builds each chip in code as a horizontal LinearLayout. Child 0 is a 14dp ImageView and child 1
 * is a 12sp TextView, and onBindViewHolder finds them by that index. Binding loads the icon with
 * Glide and always sets the name, but the name is shown only when showAuth is true. A null array
 * is replaced by an empty one, so the list then simply shows nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.business.moment.bean.AuthType;

/**
 * The certifications on a user's home page, one chip each: the icon, and with showAuth also the
 * certification's name.
 */
public class AuthTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final AuthType[] authTypes;
    public final boolean showAuth;

    public AuthTypeAdapter(Activity activity, AuthType[] authTypes, boolean showAuth) {
        this.activity = activity;
        // Replacing null with an empty array lets getItemCount return 0 instead of throwing.
        this.authTypes = authTypes == null ? new AuthType[0] : authTypes;
        this.showAuth = showAuth;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout chip = new LinearLayout(parent.getContext());
        chip.setOrientation(LinearLayout.HORIZONTAL);
        chip.setGravity(Gravity.CENTER_VERTICAL);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 8dp gap after every chip, including the last.
        params.rightMargin = DensityUtils.dp2px(8.0F);
        chip.setLayoutParams(params);
        int size = DensityUtils.dp2px(14.0F);
        // The icon must be added first: onBindViewHolder casts child 0 to ImageView.
        chip.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(12);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.leftMargin = DensityUtils.dp2px(3.0F);
        // The name must stay child 1, which onBindViewHolder casts to TextView.
        chip.addView(name, nameParams);
        return new RecyclerView.ViewHolder(chip) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LinearLayout chip = (LinearLayout) holder.itemView;
        AuthType authType = authTypes[position];
        Glide.with(chip).load(authType.iconUrl).into((ImageView) chip.getChildAt(0));
        TextView name = (TextView) chip.getChildAt(1);
        name.setText(authType.name);
        // The text is set even when hidden; GONE also drops the name's 3dp left margin, leaving
        // just the icon.
        name.setVisibility(showAuth ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public int getItemCount() {
        return authTypes.length;
    }
}
