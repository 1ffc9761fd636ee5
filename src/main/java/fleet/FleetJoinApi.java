package fleet;

/**
 * The backend's fleetjoin endpoints (Retrofit), relative to the app base URL.
 */
public interface FleetJoinApi {
}
