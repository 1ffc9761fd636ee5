package app.serialization;

import descriptors.Descriptor;
import encoding.Decoder;
import encoding.Encoder;

/**
 * Converts one value type to and from an encoder or decoder, described by getDescriptor.
 */
public interface Codec {
    Object deserialize(Decoder decoder);

    Descriptor getDescriptor();

    void serialize(Encoder encoder, Object value);
}
