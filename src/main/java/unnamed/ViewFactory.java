package unnamed;

/**
 * Base of the renders that build their view in createView(); usable wherever a ContentRender is.
 */
public abstract class ViewFactory extends ContentRender {
}
