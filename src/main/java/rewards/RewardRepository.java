package rewards;

import common.RepositoryHelper;

/**
 * The rider's rewards.
 */
public final class RewardRepository {
    public final RewardApi api;
    public final RepositoryHelper helper;

    public RewardRepository(RewardApi api, RepositoryHelper helper) {
        this.api = api;
        this.helper = helper;
    }
}
