package modules;

/**
 * The module that binds the REST clients.
 */
public final class RetrofitModule {
}
