/*
 * Checks that CampUtils.Solution.toPaperSolution merges several solutions into one paper.
 * Questions keep their order, one per solution. Materials are joined by id, so one shared by two
 * solutions appears once, in the order first seen. A null list gives a paper whose material list
 * is null.
 */
package com.vallenix.android.essay.feature.camp;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * A camp solution keeps one question per entry and each shared material once, in first-seen order.
 */
public class CampSolutionTest {

    /**
     * Builds a solution for the question whose materials carry only the given ids, the only field
     * these materials set.
     */
    static CampUtils.Solution solution(ShenlunQuestion question, int... materialIds) {
        CampUtils.Solution solution = new CampUtils.Solution();
        solution.question = question;
        solution.materials = new java.util.ArrayList<>();
        for (int id : materialIds) {
            Material material = new Material();
            material.setId(id);
            solution.materials.add(material);
        }
        return solution;
    }

    @Test
    public void sharedMaterialsAreKeptOnce() {
        ShenlunQuestion first = new ShenlunQuestion();
        ShenlunQuestion second = new ShenlunQuestion();
        PaperSolution paper = CampUtils.Solution.toPaperSolution(Arrays.asList(solution(first, 1, 2), solution(second, 2, 3)));
        assertEquals(2, paper.getQuestions().size());
        assertSame(second, paper.getQuestions().get(1));
        // Ids 1, 2 and 2, 3 merge to 1, 2, 3: three materials, with id 3 last.
        assertEquals(3, paper.getMaterials().size());
        assertEquals(3, paper.getMaterials().get(2).getId());
        assertNull(CampUtils.Solution.toPaperSolution(null).getMaterials());
    }
}
