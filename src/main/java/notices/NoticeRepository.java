/*
 * Only holds the notice API and the repository helper as public fields for its callers; it adds no
 * calls of its own.
 */
package notices;

import common.RepositoryHelper;

/**
 * The notices shown to the rider.
 */
public final class NoticeRepository {
    public final NoticeApi api;
    public final RepositoryHelper helper;

    public NoticeRepository(NoticeApi api, RepositoryHelper helper) {
        this.api = api;
        this.helper = helper;
    }
}
