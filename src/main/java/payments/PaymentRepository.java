package payments;

import common.RepositoryHelper;

/**
 * The rider's payments, through the payments backend.
 */
public final class PaymentRepository {
    public final PaymentApi api;
    public final RepositoryHelper helper;

    public PaymentRepository(PaymentApi api, RepositoryHelper helper) {
        this.api = api;
        this.helper = helper;
    }
}
