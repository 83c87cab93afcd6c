/*
 * Mutable holder for two strings. Both public fields are null until set, and access is through
 * plain getters and setters.
 */
package unnamed;

/**
 * 두 개의 문자열 값을 담는 클래스
 */

public class ValuePair {
    public String leftValue;
    public String rightValue;

    public String getRightValue() {
        return rightValue;
    }

    public String getLeftValue() {
        return leftValue;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }

    public void setLeftValue(String leftValue) {
        this.leftValue = leftValue;
    }
}
