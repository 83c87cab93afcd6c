/*
 * Holds one permission-list row and fills it with a permission's name, description and a granted
 * or not-granted status label.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.setting.base.R;

/**
 * 权限管理项 Item 子布局的 ViewHolder
 */

public class PermissionManageViewHolder extends RecyclerView.ViewHolder {
    public PermissionManageViewHolder(@NonNull ViewGroup parent) {
        // Inflated against the parent for layout params but not attached, because the RecyclerView
        // adds the row itself.
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.setting_permission_manage_item, parent, false));
    }

    public void bindPermission(PermissionNotice permission, boolean isGranted) {
        ViewHelper2 viewHelper = ViewHelper2.of(itemView);
        // 权限名称
        viewHelper.setText(R.id.permission_name, permission.name);
        // 权限描述
        viewHelper.setText(R.id.permission_desc, permission.desc);
        // 开启状态描述和颜色
        viewHelper.setText(R.id.grant_status, isGranted ? "已开启" : "去设置");
        // Each state gets its own opaque ARGB text colour alongside its label.
        viewHelper.setTextColor(R.id.grant_status, isGranted ? 0xFFAEB6C2 : 0xFF3C7CFC);
    }
}
