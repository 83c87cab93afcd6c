/*
 * Gson-mapped record for one question's solution as the server sends it, with the question type,
 * materials and key points held beside the Solution object; ExerciseViewModel copies those fields
 * onto that Solution.
 */
package com.vallenix.android.shenlun.trainingcamp.data;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.question.common.data.Solution;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExternalSolution extends BaseData {

    public long questionId;

    public int questionType;

    @SerializedName("questionWithSolutionVO")
    public Solution solution;

    @SerializedName("materialVOs")
    public List<Material> materialList;

    @SerializedName("idName")
    public IdName[] keypoints;

}
