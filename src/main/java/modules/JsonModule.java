package modules;

/**
 * The module that binds the JSON decoder.
 */
public final class JsonModule {
}
