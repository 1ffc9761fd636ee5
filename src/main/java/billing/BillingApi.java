package billing;

/**
 * The backend's billing endpoints (Retrofit), relative to the app base URL.
 */
public interface BillingApi {
}
