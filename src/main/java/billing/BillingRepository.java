/*
 * Holds the billing endpoints and the shared error-reading helper, both passed in and exposed
 * as-is.
 */
package billing;

import common.RepositoryHelper;

/**
 * Billing data of the rider.
 */
public final class BillingRepository {
    public final BillingApi api;
    public final RepositoryHelper helper;

    public BillingRepository(BillingApi api, RepositoryHelper helper) {
        this.api = api;
        this.helper = helper;
    }
}
