/*
 * Holds the support API and error-message helper that SupportDataSource uses to load entries and
 * word HTTP failures.
 */
package support;

import common.RepositoryHelper;

/**
 * The support screen's entries.
 */
public final class SupportRepository {
    public final SupportApi api;
    public final RepositoryHelper helper;

    public SupportRepository(SupportApi api, RepositoryHelper helper) {
        this.api = api;
        this.helper = helper;
    }
}
