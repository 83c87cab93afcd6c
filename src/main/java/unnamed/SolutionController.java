/*
 * Lets the solution answer card reach the AnswerCardController of the screen whose solutions it
 * lists.
 */
package unnamed;

/**
 * A solution screen (or fragment) whose solutions the solution answer card shows.
 */
public interface SolutionController {
    AnswerCardController getController();
}
