package com.vallenix.android.pickimage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Images picked up to the caller's limit, numbered in the order picked, handed back to the caller; the preview
 * deletes from the selection and returns what is left.
 */
@RunWith(RobolectricTestRunner.class)
public class PickImagesActivityTest {

    static Image image(String path) {
        Image image = new Image();
        image.setPath(path);
        return image;
    }

    static PickImagesActivity open(int max) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent().putExtra("maxImagesCount", max);
        return Robolectric.buildActivity(PickImagesActivity.class, intent).setup().get();
    }

    static List<String> paths(List<Image> images) {
        List<String> paths = new ArrayList<>();
        for (Image image : images) {
            paths.add(image.getPath() + "#" + image.getIndex());
        }
        return paths;
    }

    @Test
    public void selectionKeepsToTheLimitAndGoesBack() {
        PickImagesActivity page = open(2);
        page.toggleImage(image("a"));
        page.toggleImage(image("b"));
        assertTrue(page.isSelectionFull());
        page.toggleImage(image("c"));
        assertEquals(Arrays.asList("a#1", "b#2"), paths(page.getSelectedImages()));

        page.toggleImage(image("a"));
        assertFalse(page.isSelectionFull());
        assertEquals(1, page.findSelected(image("b")).getIndex());
        assertNull(page.findSelected(image("a")));
        page.toggleImage(image("c"));
        assertEquals(Arrays.asList("b#1", "c#2"), paths(page.getSelectedImages()));

        page.finishWithResult();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        List<Image> back = (List<Image>) shadowOf(page).getResultIntent().getSerializableExtra(Image.class.getName());
        assertEquals(Arrays.asList("b#1", "c#2"), paths(back));
    }

    @Test
    public void previewReplacesSelectionAndDefaultLimit() {
        PickImagesActivity page = open(0);
        assertEquals(9, page.maxImagesCount);
        page.toggleImage(image("a"));
        page.setSelectedImages(Arrays.asList(image("x"), image("y")));
        assertEquals(Arrays.asList("x#1", "y#2"), paths(page.getSelectedImages()));
        page.setSelectedImages(Collections.<Image>emptyList());
        assertTrue(page.getSelectedImages().isEmpty());
    }

    @Test
    public void previewDeletesTheShownImage() {
        Intent intent = new Intent()
                .putExtra("images", new ArrayList<>(Arrays.asList(image("a"), image("b"), image("c"))))
                .putExtra("initIndex", 1)
                .putExtra("action", "delete");
        ViewImagesActivity page = Robolectric.buildActivity(ViewImagesActivity.class, intent).setup().get();
        assertEquals(1, page.viewPager.getCurrentItem());
        assertEquals("2/3", page.titleBar.titleView.getText().toString());
        page.titleBar.getRightImgageView().performClick();
        assertEquals("2/2", page.titleBar.titleView.getText().toString());

        page.onBackPressed();
        List<Image> back = (List<Image>) shadowOf(page).getResultIntent().getSerializableExtra(Image.class.getName());
        assertEquals(Arrays.asList("a#0", "c#0"), paths(back));
    }
}
