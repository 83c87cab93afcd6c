/*
 * Checks that calling setupOptions a second time on MultiStageOptionGroupView replaces the first
 * question's words instead of adding to them. accessory() builds the least the view needs: a word
 * list and an empty Option.
 */
package com.vallenix.android.question.common.view;

import com.vallenix.android.business.question.data.accessory.MultiStageOptionAccessory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The word buttons and pages of a multi-stage option question, set up again for another question.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiStageOptionGroupViewTest {

    static MultiStageOptionAccessory accessory(String... words) {
        MultiStageOptionAccessory accessory = new MultiStageOptionAccessory();
        // Arrays.asList keeps the order given, so the first word passed is the first in the list.
        accessory.words = Arrays.asList(words);
        accessory.option = new MultiStageOptionAccessory.Option();
        return accessory;
    }

    @Test
    public void settingUpAgainShowsOnlyTheNewWords() {
        MultiStageOptionGroupView view = new MultiStageOptionGroupView(RuntimeEnvironment.getApplication());
        view.setupOptions(accessory("甲", "乙"), null, null, false);
        view.setupOptions(accessory("丙", "丁"), null, null, false);
        // Each setup has two words, and after the second setup the child count is 3, the same as
        // after one; a view that kept the old buttons would show more. selectedWord must be the
        // first of the new words.
        assertEquals(3, view.getChildCount());
        assertEquals("丙", view.selectedWord);
    }
}
