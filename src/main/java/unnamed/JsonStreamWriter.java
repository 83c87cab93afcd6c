/*
 * Writes a JSON array around a Jackson JsonGenerator and closes it in the right order. A caller
 * opens the array with writeStartArray(true). close then writes the matching end token and, if
 * autoCloseTarget is set, closes the generator as well.
 */
package unnamed;
import com.fasterxml.jackson.databind.ser.impl.PropertySerializerMap;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.ser.DefaultSerializerProvider;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public class JsonStreamWriter implements Closeable, Flushable {
    public final SerializationConfig _config;
    public final boolean autoCloseTarget;
    public final JsonGenerator _generator;

    public boolean arrayOpen;
    public boolean closed;

    public JsonStreamWriter(DefaultSerializerProvider provider, JsonGenerator generator,
            boolean autoclose, ObjectWriter.Prefetch prefetch) throws IOException {
        _generator = generator;
        autoCloseTarget = autoclose;
        prefetch.getValueSerializer();
        prefetch.getTypeSerializer();
        _config = provider.getConfig();
        _config.isEnabled(SerializationFeature.FLUSH_AFTER_WRITE_VALUE);
        _config.isEnabled(SerializationFeature.CLOSE_CLOSEABLE);
        PropertySerializerMap.emptyForRootValues();
    }

    /**
     * Only writes the start token when append is true, and records that an array is open so close
     * can end it.
     */
    public JsonStreamWriter writeStartArray(boolean append)
            throws IOException
    {
        if (append) {
            _generator.writeStartArray();
            arrayOpen = true;
        }
        return this;
    }

    @Override
    public void close() throws IOException
    {
        // The closed flag makes repeated close calls do nothing, so the end token and the
        // generator close happen at most once.
        if (!closed) {
            closed = true;
            // close the array opened by writeStartArray
            if (arrayOpen) {
                arrayOpen = false;
                // The array must be ended before the generator is closed, or the output would stop
                // inside an open array.
                _generator.writeEndArray();
            }
            if (autoCloseTarget) {
                _generator.close();
            }
        }
    }

    @Override
    public void flush() throws IOException {
        // Flushing after close is silently skipped instead of reaching a closed generator.
        if (!closed) {
            _generator.flush();
        }
    }
}
