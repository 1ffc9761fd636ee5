/*
 * Abstract base whose build method turns a List into a Codec. Subclasses supply the conversion.
 */
package app.request;

import app.serialization.Codec;

import java.util.List;

public abstract class RequestBuilder {

    public abstract Codec build(List list);
}
