package payments;

/**
 * The backend's payment endpoints (Retrofit), relative to the payments base URL.
 */
public interface PaymentApi {
}
