package modules;

/**
 * The module that binds the HTTP client.
 */
public final class NetworkModule {
}
