package feedback;

/**
 * The backend's feedback endpoints (Retrofit), relative to the app base URL.
 */
public interface FeedbackApi {
}
