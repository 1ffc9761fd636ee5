package offers;

/**
 * The backend's offer endpoints (Retrofit), relative to the app base URL.
 */
public interface OfferApi {
}
