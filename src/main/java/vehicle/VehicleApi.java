package vehicle;

/**
 * The backend's vehicle endpoints (Retrofit), relative to the app base URL.
 */
public interface VehicleApi {
}
