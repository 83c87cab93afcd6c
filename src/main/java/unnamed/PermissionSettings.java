/*
 * Drives the chat input's "more" panel. It fills a four-column grid with actions (image, camera,
 * file, phrase, phone, group notice) that launch pickers, the camera or permission requests.
 * Results come back through the activity's result listener and are routed by request code. Code
 * 100 is the camera, 200 the image picker, 300 the file chooser, 400 the image preview and 500 the
 * phrase list. The camera flow chains two codes: a captured photo is opened in the preview under
 * 400, and only the preview's result sends the image. The pending photo Uri is kept in a field
 * between those calls.
 */
package unnamed;

import com.blankj.utilcode.util.UriUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.subpage.phrase.Phrase;
import com.vallenix.android.im.data.UserFunction;
import com.vallenix.android.im.group.notice.ModifyNoticeActivity;
import com.vallenix.android.im.utils.FileUtils;
import com.vallenix.android.pickimage.Image;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PermissionSettings implements FbActivity.ActivityResultListener {
    public final ChatHost host;
    public final PanelAdapter adapter;

    public PermissionSettings(ChatHost host, RecyclerView panelList) {
        this.host = host;
        // Registering here is what makes onActivityResult receive the results of the
        // startActivityForResult and router calls made below.
        host.getActivity().addActivityResultListener(this);
        adapter = new PanelAdapter();
        panelList.setLayoutManager(new GridLayoutManager(panelList.getContext(), 4));
        // The decoration's span count must stay equal to the GridLayoutManager's 4 columns, or
        // spacing will not line up with the grid.
        panelList.addItemDecoration(new GridSpaceDecoration(4,
                DensityUtils2.dp(35.0f), DensityUtils2.dp(20.0f)));
        panelList.setAdapter(adapter);
    }

    /**
     * Opens the app's page in the system settings, where its permissions are changed.
     */
    public static void open(Activity activity) {
        // The "package" Uri built from the activity's own package name selects this app's details
        // page.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Receives the outcome of a storage permission request as isGranted; a refusal only shows a
     * toast.
     */
    public static void launchFileChooser(FbActivity activity, boolean isGranted) {
        if (isGranted) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(intent, 300);
        } else {
            ToastUtils.show("请允许存储权限申请");
        }
    }

    public final void requestStoragePermission() {
        FbActivity activity = host.getActivity();
        PermissionRequest request = PermissionRequest.with(activity);
        request.permission(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The storage permission outcome is delivered to PermissionCallbackImpl rather than
        // handled here.
        request.request(new PermissionCallbackImpl(activity));
    }

    public final void openImagePicker() {
        Router router = Router.getInstance();
        FbActivity activity = host.getActivity();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/moment/images/pick");
        // Request code 200 ties the picker's result to the image-list branch of onActivityResult.
        builder.setRequestCode(200);
        router.navigate(activity, builder.build());
    }

    public final void openPhrasePicker() {
        Router router = Router.getInstance();
        FbActivity activity = host.getActivity();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/im/phrase/list");
        // Request code 500 ties the chosen phrase to the phrase branch of onActivityResult.
        builder.setRequestCode(500);
        router.navigate(activity, builder.build());
    }

    /**
     * Holds the file Uri of the photo the camera is writing, from launch until the code-100
     * result, which reads it and then clears it.
     */
    public Uri file;

    public void startCameraCapture(FbActivity activity, boolean isGranted) {
        if (!isGranted) {
            ToastUtils.show("请允许相机权限");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app able to handle image capture, or no temp file, nothing is launched and no
        // message is shown.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = FileUtils.createTempFile(FileUtils.FileType.IMG);
            if (photoFile != null) {
                // Two Uris are kept: the plain file Uri gives this class a local path later, and
                // the UriUtils one is handed to the camera app, with read and write grants so it
                // can write there.
                file = Uri.fromFile(photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(photoFile));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivityForResult(intent, 100);
            }
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every code this class launches returns true even on cancel or null data; only unknown
        // codes return false.
        if (requestCode == 100) {
            // 从相机返回
            if (resultCode == Activity.RESULT_OK) {
                if (file != null) {
                    Router router = Router.getInstance();
                    FbActivity activity = host.getActivity();
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.setPath("/im/image/preview");
                    // The preview gets the captured file's path and answers under 400 with "path"
                    // and "isOri" extras.
                    builder.putExtra("imagePath", file.getPath());
                    builder.setRequestCode(400);
                    router.navigate(activity, builder.build());
                }
            }
            // Cleared on any code-100 result, including a cancel, so the next capture never reuses
            // an old Uri.
            file = null;
            return true;
        }
        if (requestCode == 400) {
            // 从预览图片页面返回
            if (data != null) {
                // "isOri" defaults to false when the preview leaves it out.
                boolean isOri = data.getBooleanExtra("isOri", false);
                String path = data.getStringExtra("path");
                host.sendImages(Collections.singletonList(path), isOri);
            }
            return true;
        }
        if (requestCode == 200) {
            if (data != null) {
                // 发送图片
                List<Image> sendImageList = (List<Image>) data.getSerializableExtra(Image.class.getName());
                List<String> paths = new ArrayList<>();
                if (!CollectionUtils.isEmpty(sendImageList)) {
                    for (Image image : sendImageList) {
                        paths.add(image.getPath());
                    }
                }
                host.sendImages(paths, false);
            }
            return true;
        }
        if (requestCode == 300) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // When UriUtils cannot map the content Uri to a File, nothing is sent.
                    File chosen = UriUtils.uri2File(uri);
                    if (chosen != null) {
                        host.sendFiles(Collections.singletonList(chosen.getPath()));
                    }
                }
            }
            return true;
        }
        if (requestCode == 500) {
            if (data != null) {
                // The chosen phrase's content is inserted into the input through the host, not
                // sent.
                Phrase phrase = (Phrase) data.getSerializableExtra("phrase");
                if (phrase != null) {
                    host.insertPhrase(phrase.getContent());
                }
            }
            return true;
        }
        return false;
    }

    /**
     * One panel cell: a title string, an icon resource drawn above it, and an action that is
     * called with null on click.
     */
    public static class PanelItem {
        public final String title;
        public final int iconRes;
        public final Consumer<Void> action;

        public PanelItem(String title, int iconRes, Consumer<Void> action) {
            this.title = title;
            this.iconRes = iconRes;
            this.action = action;
        }
    }

    public void showMorePanel(UserFunction userFunction) {
        // Shows the panel with no group-notice entry and an empty notice text.
        setupItems(userFunction, "", false);
    }

    public void setupItems(UserFunction userFunction, String groupNotice, boolean hasGroupNotice) {
        Resources resources = host.getActivity().getResources();
        List<PanelItem> items = new ArrayList<>();
        // Insertion order is grid order. Image and camera always come first, then the file,
        // phrase, phone and notice entries in that order, each only if its condition holds.
        items.add(new PanelItem(resources.getString(R.string.chat_image),
                R.drawable.im_input_image, v -> openImagePicker()));
        items.add(new PanelItem(resources.getString(R.string.chat_photo),
                R.drawable.im_input_capture, v -> requestCameraPermission()));
        // The file entry appears only when getChatType() returns 2; the phone entry also needs
        // that type.
        if (host.getChatType() == 2) {
            items.add(new PanelItem(resources.getString(R.string.chat_file),
                    R.drawable.im_input_file, v -> requestStoragePermission()));
        }
        if (userFunction.isSupportPhrase()) {
            items.add(new PanelItem(resources.getString(R.string.chat_phrase),
                    R.drawable.im_input_phrase, v -> openPhrasePicker()));
        }
        if (userFunction.isSupportPhone() && host.getChatType() == 2) {
            items.add(new PanelItem(resources.getString(R.string.chat_phone),
                    R.drawable.im_input_phone, v -> host.openPhone()));
        }
        if (hasGroupNotice) {
            items.add(new PanelItem(resources.getString(R.string.group_notice),
                    R.drawable.im_input_notice, v -> openGroupNotice(groupNotice)));
        }
        // The adapter keeps this new list and the whole grid is redrawn.
        adapter.updateItems(items);
        adapter.notifyDataSetChanged();
    }

    public final void openGroupNotice(String groupNotice) {
        ModifyNoticeActivity.launchWithGroup(
                host.getActivity(),
                null, host.getGroupId(), groupNotice, false);
    }

    public static class PanelItemHolder extends RecyclerView.ViewHolder {

        public PanelItemHolder(@NonNull View parent) {
            // Inflates with the parent only for layout params, not attached, since RecyclerView
            // attaches the view itself; the View passed in is cast to ViewGroup.
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.im_input_more_panel_item, (ViewGroup) parent, false));
        }

        public final void bind(PanelItem item) {
            TextView title = itemView.findViewById(R.id.title);
            title.setText(item.title);
            // The icon is set as the top compound drawable, so it sits above the title.
            title.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
            itemView.setOnClickListener(v -> {
                if (item.action != null) {
                    item.action.accept(null);
                }
                // The click is reported to the analytics helper after the item's action runs.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public final void requestCameraPermission() {
        FbActivity activity = host.getActivity();
        PermissionRequest request = PermissionRequest.with(activity);
        request.permission(Manifest.permission.CAMERA);
        // The camera permission outcome goes to CameraCapturePermissionCallback, which is given
        // this object and the activity.
        request.request(new CameraCapturePermissionCallback(this, activity));
    }

    public static class PanelAdapter extends RecyclerView.Adapter<PanelItemHolder> {
        public List<PanelItem> items;

        @NonNull
        @Override
        public PanelItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PanelItemHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull PanelItemHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            // Items stay null until updateItems is called, and a null list counts as 0, so binding
            // never reads a null list.
            return !CollectionUtils.isEmpty(items) ? items.size() : 0;
        }

        public final void updateItems(List<PanelItem> items) {
            // Stores the caller's list itself; a notify call must follow for the grid to show it.
            this.items = items;
        }
    }

}
