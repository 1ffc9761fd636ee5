package modules;

/**
 * The module that binds the REST API interfaces.
 */
public final class ApiModule {
}
