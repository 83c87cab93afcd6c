/*
 * UbbNode that uses the "float_" prefix and passes each stored parameter on to a TrackLogger for
 * parsing.
 */
package unnamed;

public class FloatEventLogger extends UbbNode {
    public TrackLogger logger = new TrackLogger();

    public FloatEventLogger() {
        prefix = "float_";
    }

    @Override
    public void putParam(String key, String value) {
        super.putParam(key, value);
        logger.parseAttribute(key, value);
    }

    public TrackLogger getLogger() {
        return logger;
    }
}
