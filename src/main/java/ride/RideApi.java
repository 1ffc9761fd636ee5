package ride;

/**
 * The backend's ride endpoints (Retrofit), relative to the app base URL.
 */
public interface RideApi {
}
