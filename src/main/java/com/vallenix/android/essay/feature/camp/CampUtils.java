/*
 * Holds the camp solution URL format and the response item type for camp solutions. A list of
 * these items, one question each with its materials, is turned into a single PaperSolution. In
 * that result each material appears once, even when several questions share it.
 */
package com.vallenix.android.essay.feature.camp;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import unnamed.CollectionUtils2;
import unnamed.PathUtils;

public class CampUtils {
    /**
     * The two %d slots take the product id first, then the exercise id.
     */
    public static final String extremeSolutionUrlFormat = PathUtils.getApiPrefix() + "/android/shenlun/extreme/%d/%d/extremeShenlunSolution";

    public static class Solution extends BaseData {
        @SerializedName("materialVOs")
        public List<Material> materials;
        @SerializedName("questionWithSolutionVO")
        public ShenlunQuestion question;

        public static PaperSolution toPaperSolution(List<Solution> rspList) {
            PaperSolution paperSolution = new PaperSolution();
            // A null or empty list yields a PaperSolution with neither questions nor materials
            // set.
            if (CollectionUtils2.isEmpty(rspList)) {
                return paperSolution;
            }

            List<ShenlunQuestion> questions = new LinkedList<>();
            List<Material> materials = new LinkedList<>();
            // materials shared by several questions are kept only once
            Set<Long> materialIdSet = new HashSet<>();
            for (Solution rsp : rspList) {
                // Every item contributes its question in list order, even when it has no
                // materials.
                questions.add(rsp.question);
                if (CollectionUtils2.isEmpty(rsp.materials)) {
                    continue;
                }
                for (Material material : rsp.materials) {
                    // The cast makes the boxed key a Long like the set's entries. For items with
                    // materials 1,2 and 2,3 the result is 1,2,3, with the first occurrence kept.
                    if (materialIdSet.contains((long) material.getId())) {
                        continue;
                    }
                    materialIdSet.add((long) material.getId());
                    materials.add(material);
                }
            }
            paperSolution.setMaterials(materials);
            paperSolution.setQuestions(questions);
            return paperSolution;
        }
    }
}
