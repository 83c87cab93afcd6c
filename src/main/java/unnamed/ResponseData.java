package unnamed;

/**
 * What a queued task hands to its ResponseHandler; the handlers here receive null and do their own
 * request.
 */
public class ResponseData {
}
