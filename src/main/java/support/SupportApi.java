package support;

/**
 * The backend's support endpoints (Retrofit), relative to the app base URL.
 */
public interface SupportApi {
}
