/*
 * Declares a response type that adds nothing to RequestParams.
 */
package unnamed;

public class ExerciseResp extends RequestParams {
}
