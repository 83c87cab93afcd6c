/*
 * Single-method contract: an implementer returns its own JSON text.
 */
package com.vallenix.android.network;

/** Data that writes itself as JSON. */
public interface IJsonable {
    String writeJson();
}
