/*
 * Two shared slf4j markers, created once through ExternalMarker under the names default and pdf.
 */
package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

import org.slf4j.Marker;

/**
 * Markers for cloud log entries.
 */
public class LogMarkers {
    public static final Marker DEFAULT = ExternalMarker.create("default");
    public static final Marker pdfMarker = ExternalMarker.create("pdf");
}
