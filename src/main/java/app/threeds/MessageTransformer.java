/*
 * Marker type for message transformers that lets implementations be serialized.
 */
package app.threeds;

import java.io.Serializable;

public interface MessageTransformer extends Serializable {}
