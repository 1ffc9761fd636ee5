package media;

/**
 * The backend's media endpoints (Retrofit), relative to the app base URL.
 */
public interface MediaApi {
}
