/*
 * Runs the builder once, at construction, so later changes in the controller need a new instance.
 */
package unnamed;

/**
 * A solution answer card built from its Builder; a tap opens the question's page.
 */
public class AnswerCardProvider extends AnswerCardData {

    public AnswerCardProvider(Builder builder, OnPageClickListener listener) {
        super(builder.build(), listener);
    }
}
