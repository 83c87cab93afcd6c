package unnamed;

/**
 * The quiz panel view.
 */
public interface QuestionContract extends QuestionViewApi {
}
