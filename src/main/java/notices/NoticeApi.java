package notices;

/**
 * The backend's notice endpoints (Retrofit), relative to the app base URL.
 */
public interface NoticeApi {
}
