package rewards;

/**
 * The backend's reward endpoints (Retrofit), relative to the app base URL.
 */
public interface RewardApi {
}
