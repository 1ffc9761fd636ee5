package profile;

/**
 * The backend's profile endpoints (Retrofit), relative to the app base URL.
 */
public interface ProfileApi {
}
