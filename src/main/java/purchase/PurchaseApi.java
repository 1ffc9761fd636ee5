package purchase;

/**
 * The backend's purchase endpoints (Retrofit), relative to the app base URL.
 */
public interface PurchaseApi {
}
