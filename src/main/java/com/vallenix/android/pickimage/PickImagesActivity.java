/*
 * Hosts the picking flow at route "/moment/images/pick" and keeps the selection that the fragments
 * read and change through ImageSelectListener. On create it asks for storage read permission.
 * onStoragePermissionResult then either runs init, which sets default parameters and adds
 * AlbumsFragment once, or shows a toast and closes. The selection is an ordered list whose images
 * carry 1-based indexes that are renumbered after each change, and finishWithResult returns it to
 * the caller.
 */
package com.vallenix.android.pickimage;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.PermissionRequest;
import unnamed.PickerHelper;
import unnamed.StoragePermissionCallback;
import unnamed.ToastUtils;
import androidx.fragment.app.FragmentTransaction;

@Route("/moment/images/pick")
public class PickImagesActivity extends BaseActivity implements PickerHelper.ImageSelectListener {
    /**
     * The most images that may be selected; init replaces 0 or a negative value with 9.
     */
    @RequestParam
    public int maxImagesCount;
    /**
     * Arrives as the starting selection and is then changed in place; if it was not passed, it
     * stays null until init creates an empty list.
     */
    @RequestParam
    public ArrayList<Image> images;

    @Override
    public void toggleImage(Image image) {
        // Matching uses Image equality, so any image equal to a selected one removes that entry.
        if (images.contains(image)) {
            images.remove(image);
        } else {
            // When the selection is full, a new image is not added and nothing signals it.
            if (!isSelectionFull()) {
                images.add(image);
            }
        }
        // Renumbering after every change keeps the indexes gapless: removing B from A, B, C leaves
        // A = 1 and C = 2.
        for (int i = 0; i < images.size(); i++) {
            images.get(i).setIndex(i + 1);
        }
    }

    @Override
    public void setSelectedImages(List<Image> selected) {
        if (CollectionUtils2.isNotEmpty(selected)) {
            // The caller's list is copied, so later toggles change this activity's own list and
            // not the caller's.
            images = new ArrayList<Image>(selected);
        } else {
            images.clear();
        }
        for (int i = 0; i < images.size(); i++) {
            images.get(i).setIndex(i + 1);
        }
    }

    @Override
    public Image findSelected(Image image) {
        // Returns the stored instance rather than the argument because the stored one holds the
        // index set during renumbering.
        int index = images.indexOf(image);
        if (index < 0) {
            return null;
        }
        return images.get(index);
    }

    @Override
    public boolean isSelectionFull() {
        return images.size() >= maxImagesCount;
    }

    @Override
    public List<Image> getSelectedImages() {
        return images;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    public final void init() {
        // Zero or negative limits fall back to 9, so isSelectionFull never compares against a
        // limit of 0 or less.
        maxImagesCount = maxImagesCount <= 0 ? 9 : maxImagesCount;
        if (images == null) {
            images = new ArrayList<Image>();
        }
        // Checking for the tag keeps a recreated activity from adding a second album list.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(AlbumsFragment.class.getName());
        if (fragment == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction
                    .add(android.R.id.content, new AlbumsFragment(), AlbumsFragment.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionRequest.with(this).addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .setCallback(new StoragePermissionCallback(this));
    }

    public void finishWithResult() {
        Intent data = new Intent();
        data.putExtra(Image.class.getName(), images);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Handles the read-permission outcome. Only a granted read runs init; a denial shows a toast
     * asking for the permission and closes the screen.
     */
    public void onStoragePermissionResult(boolean readable) {
        if (readable) {
            init();
        } else {
            ToastUtils.show("请在设置中开启存储权限,并重启应用");
            finish();
        }
    }

}
