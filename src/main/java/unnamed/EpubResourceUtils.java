/*
 * Helpers that turn epublib Resources into inputs for parsing. createResource wraps the current
 * zip entry. parseDocument and parseDocumentWith read a resource's text into a DOM Document. A
 * null resource, or a resource with no reader, yields null instead of an exception.
 */
package unnamed;

import nl.siegmann.epublib.epub.EpubProcessorSupport;

import java.io.IOException;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import nl.siegmann.epublib.domain.Resource;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * epub util方法
 */
public class EpubResourceUtils {
    /**
     * 创建Resource
     */
    public static Resource createResource(ZipEntry entry, ZipInputStream zipInputStream) throws IOException {
        // The stream must be positioned at this entry's data, right after getNextEntry returned
        // it. Advancing the stream first would read the wrong entry's bytes.
        return new Resource(zipInputStream, entry.getName());
    }

    /**
     * xml转换为DOM
     */
    public static Document parseDocument(Resource resource) throws UnsupportedEncodingException, SAXException, IOException, ParserConfigurationException {
        // A fresh DocumentBuilder is created on every call. Callers parsing many resources can
        // reuse one through parseDocumentWith.
        return parseDocumentWith(resource, EpubProcessorSupport.createDocumentBuilder());
    }

    public static Document parseDocumentWith(Resource resource, DocumentBuilder docBuilder) throws UnsupportedEncodingException, SAXException, IOException, ParserConfigurationException {
        InputSource inputSource = toInputSource(resource);
        // Malformed XML still propagates as SAXException; only absent input becomes null.
        return inputSource == null ? null : docBuilder.parse(inputSource);
    }

    public static InputSource toInputSource(Resource resource) throws IOException {
        if (resource == null) {
            return null;
        }
        Reader reader = resource.getReader();
        // InputSource takes the character stream directly, so the encoding is whatever the
        // resource's reader applies.
        return reader == null ? null : new InputSource(reader);
    }
}
