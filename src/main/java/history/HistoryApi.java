package history;

/**
 * The backend's history endpoints (Retrofit), relative to the app base URL.
 */
public interface HistoryApi {
}
