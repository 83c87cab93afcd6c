/*
 * Holds the chosen symmetry lines together with the graded wrong, missed and matched lines. It
 * counts as correct when nothing is missed or wrong, judged from these lists rather than from the
 * correct answer's contents. Lists are compared without regard to order by the static equals, and
 * a Line matches on its four coordinates.
 */
package com.vallenix.android.business.question.data.answer;

import androidx.annotation.Nullable;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.CollectionUtils2;

public class SymmetryLineAnswer extends Answer {
    public List<Line> lines; // 选中的轴对称线
    public List<Line> wrong;
    public List<Line> missed;
    public List<Line> matched; // 与答案匹配的轴对称线

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof SymmetryLineAnswer)) {
            return false;
        }
        SymmetryLineAnswer answer = (SymmetryLineAnswer) obj;
        // Each of the four lists must match under the order-insensitive helper.
        return equals(this.lines, answer.lines)
                && equals(this.matched, answer.matched)
                && equals(this.missed, answer.missed)
                && equals(this.wrong, answer.wrong);
    }

    public List<Line> getLines() {
        return lines;
    }

    public List<Line> getMatched() {
        return matched;
    }

    public List<Line> getMissed() {
        return missed;
    }

    public List<Line> getWrong() {
        return wrong;
    }

    @Override
    public boolean isCorrect(Answer correctAnswer) {
        if (!(correctAnswer instanceof SymmetryLineAnswer)) {
            return false;
        }

        // Only the type of correctAnswer is checked. lines and matched do not affect the result.
        return CollectionUtils2.isEmptyList(missed) && CollectionUtils2.isEmptyList(wrong);
    }

    @Override
    public boolean isDone() {
        return CollectionUtils2.isNotEmptyList(lines);
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public void setMissed(List<Line> missed) {
        this.missed = missed;
    }

    public static boolean equals(List<Line> l1, List<Line> l2) {
        // Null and empty lists count as equal on both sides.
        if (CollectionUtils2.isEmptyList(l1) && CollectionUtils2.isEmptyList(l2)) {
            return true;
        }
        if (CollectionUtils2.isEmptyList(l1) && CollectionUtils2.isNotEmptyList(l2)) {
            return false;
        }
        if (CollectionUtils2.isNotEmptyList(l1) && CollectionUtils2.isEmptyList(l2)) {
            return false;
        }
        if (l1.size() != l2.size()) {
            return false;
        }
        // After the size check, containment ignores order. With duplicates, [A,A,B] and [A,B,B]
        // have the same size and every element of the first is found in the second, so they
        // compare equal.
        for (Line line : l1) {
            if (!l2.contains(line)) {
                return false;
            }
        }
        return true;
    }

    public static class Line extends BaseData {
        /**
         * The two endpoints are compared in stored order, so the same segment with its endpoints
         * swapped is not equal.
         */
        public int x1, y1, x2, y2;

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!(obj instanceof Line)) {
                return false;
            }

            Line line = (Line) obj;
            return line.x1 == this.x1 && line.y1 == this.y1
                    && line.x2 == this.x2 && line.y2 == this.y2;
        }
    }
}
