/*
 * Abstract RequestBuilder subtype that adds no members and leaves build abstract.
 */
package app.request;

public abstract class BaseRequest extends RequestBuilder {
}
