/*
 * Holds the feedback endpoints and a repository helper for sending the rider's feedback; it only
 * stores them.
 */
package feedback;

import common.RepositoryHelper;

/**
 * Sends the rider's feedback.
 */
public final class FeedbackRepository {
    public final FeedbackApi api;
    public final RepositoryHelper helper;

    public FeedbackRepository(FeedbackApi api, RepositoryHelper helper) {
        this.api = api;
        this.helper = helper;
    }
}
