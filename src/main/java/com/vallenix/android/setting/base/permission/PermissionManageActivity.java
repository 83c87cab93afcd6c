/*
 * Shows one row for each entry of PERMISSIONS in a RecyclerView, with its label, its purpose text
 * and whether the app holds it right now. The grant state is read at bind time and never stored,
 * so onResume only has to rebind all rows to pick up changes the user made elsewhere. Every row
 * opens the same system settings page for this app, because the screen itself never requests a
 * permission.
 */
package com.vallenix.android.setting.base.permission;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.base.databinding.SettingPermissionManageActivityBinding;
import com.vallenix.android.setting.base.databinding.SettingPermissionManageItemBinding;

/**
 * Lists the system permissions the app asks for and whether each is granted; a tap opens the
 * app's page in the system settings, where the user changes them.
 */
@Route("/setting/permission")
public class PermissionManageActivity extends BaseActivity {

    /**
     * Each row is {manifest permission, label, purpose}. The adapter reads index 0 for the grant
     * check and indexes 1 and 2 for the text, so new rows must keep that order. The array order is
     * the display order, and its length is the item count.
     */
    public static final String[][] PERMISSIONS = {
            {Manifest.permission.CAMERA, "相机", "用于拍照搜题、扫码和上传图片"},
            {Manifest.permission.RECORD_AUDIO, "麦克风", "用于语音答题、直播连麦"},
            {Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", "用于保存图片、缓存课程和资料"},
            {Manifest.permission.ACCESS_FINE_LOCATION, "位置", "用于推荐所在地区的考试信息"},
            {Manifest.permission.READ_PHONE_STATE, "电话", "用于识别设备、保障账号安全"},
    };

    public SettingPermissionManageActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingPermissionManageActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(v -> finish());
        binding.permissionList.setLayoutManager(new LinearLayoutManager(this));
        binding.permissionList.setAdapter(new PermissionAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user may have changed a permission in the system settings.
        if (binding.permissionList.getAdapter() != null) {
            // notifyDataSetChanged reruns onBindViewHolder for every shown row, and each bind
            // repeats the grant check.
            binding.permissionList.getAdapter().notifyDataSetChanged();
        }
    }

    public final void openAppSettings() {
        // ACTION_APPLICATION_DETAILS_SETTINGS with a package URI for this app opens the app's info
        // page in system settings, where the user can toggle permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    public class PermissionAdapter extends RecyclerView.Adapter<PermissionViewHolder> {

        @NonNull
        @Override
        public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PermissionViewHolder(SettingPermissionManageItemBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {
            String[] permission = PERMISSIONS[position];
            // Checked on every bind, so the status follows the current system state; a permission
            // the app never declared reads as not granted.
            boolean granted = ContextCompat.checkSelfPermission(PermissionManageActivity.this, permission[0])
                    == PackageManager.PERMISSION_GRANTED;
            holder.binding.permissionName.setText(permission[1]);
            holder.binding.permissionDesc.setText(permission[2]);
            // Granted rows show the on label and all other rows show the go-to-settings label, but
            // a tap does the same thing in both cases.
            holder.binding.grantStatus.setText(granted ? "已开启" : "去设置");
            holder.binding.getRoot().setOnClickListener(v -> openAppSettings());
        }

        @Override
        public int getItemCount() {
            return PERMISSIONS.length;
        }
    }

    public static class PermissionViewHolder extends RecyclerView.ViewHolder {

        public final SettingPermissionManageItemBinding binding;

        public PermissionViewHolder(SettingPermissionManageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
