/*
 * A five-argument suspend mapper with two behaviours chosen by variant. Variant 0 combines a user,
 * an optional countdown, a flag and an optional message into a step object, or null. Any other
 * variant combines a loyalty response, a flag, a count and an active level into a LoyaltyUiState.
 * invoke copies its arguments into a new instance, stores them in the shared flag and
 * first/second/third fields, and runs the body at once. The meaning of those fields therefore
 * depends on variant, and invoke and invokeSuspend must agree on it.
 */
package app.sharing.map;

import java.util.List;

import app.home.ResultUtils;
import app.map.BlockedStep;
import app.map.CountdownStep;
import app.map.FlagStep;
import app.map.MessageStep;
import app.map.PendingStep;
import app.map.TutorialStepper;
import app.map.UserFlagStep;

import kotlin.coroutines.Continuation;

import loyalty.LoyaltyUiState;

import rentals.Countdown;

import tormevan.rider.data.loyalty.ActiveLevel;
import tormevan.rider.data.loyalty.LoyaltyResponse;
import tormevan.rider.data.user.User;

public final class RideSummaryMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements functions.Function5 {
    /**
     * These fields are shared by both variants. In variant 0, first is the user, second the
     * countdown and third the message. In the other variant, first is the loyalty response, second
     * the count and third the active level.
     */
    public boolean flag;
    public Object first;
    public Object second;
    public Object third;
    /**
     * 0 selects user mapping. Every other value falls to default in both switches and selects
     * loyalty mapping.
     */
    public final int variant;

    public RideSummaryMapper(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object p1, Object p2, Object p3, Object p4) {
        switch (this.variant) {
            case 0: {
                User user = (User) obj;
                Countdown countdown = (Countdown) p1;
                // Unboxing throws NullPointerException if the flag argument is null.
                boolean z = (Boolean) p2;
                String str = (String) p3;
                Continuation continuation = (Continuation) p4;
                RideSummaryMapper mapper = new RideSummaryMapper(5, 0, continuation);
                mapper.first = user;
                mapper.second = countdown;
                mapper.flag = z;
                mapper.third = str;
                return mapper.invokeSuspend(kotlin.Unit.INSTANCE);
            }
            default: {
                LoyaltyResponse loyaltyResponse = (LoyaltyResponse) obj;
                boolean z = (Boolean) p1;
                Integer num = (Integer) p2;
                ActiveLevel activeLevel = (ActiveLevel) p3;
                Continuation continuation = (Continuation) p4;
                // A new mapper here is always variant 1, even if this instance held some other
                // non-zero variant.
                RideSummaryMapper mapper = new RideSummaryMapper(5, 1, continuation);
                mapper.first = loyaltyResponse;
                mapper.flag = z;
                mapper.second = num;
                mapper.third = activeLevel;
                return mapper.invokeSuspend(kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                ResultUtils.throwOnFailure(obj);
                User user = (User) this.first;
                Countdown countdown = (Countdown) this.second;
                boolean z = this.flag;
                String str = (String) this.third;
                // A running countdown wins over any state of the user
                if (countdown != null && countdown.remaining() > 0L) {
                    return new CountdownStep(countdown.id, countdown.timestamp, countdown.amount);
                }
                // Checked only when no countdown has time left. A working user gets a BlockedStep
                // with no data.
                if (user.isWorking) {
                    return new BlockedStep(null);
                }
                // A user who is not logged in gets a PendingStep. Missing bookmarks count as 0, so
                // null bookmarks with preferences 5 give PendingStep(0, 5).
                if (!user.isLoggedIn) {
                    Integer bookmarks = user.bookmarks;
                    int intValue = bookmarks != null ? bookmarks.intValue() : 0;
                    long limit = user.preferences;
                    return new PendingStep(intValue, limit);
                }
                // For logged-in users the flag comes first, then isDeleted, then a non-null
                // message. If none of these applies, the result is null.
                TutorialStepper step = z ? FlagStep.INSTANCE : user.isDeleted ? UserFlagStep.INSTANCE : str != null ? new MessageStep(str) : null;
                return step;
            }
            default: {
                ResultUtils.throwOnFailure(obj);
                LoyaltyResponse loyaltyResponse = (LoyaltyResponse) this.first;
                boolean z = this.flag;
                Integer num = (Integer) this.second;
                ActiveLevel activeLevel = (ActiveLevel) this.third;
                // The levels and description come straight from the response, which must not be
                // null or this dereference throws.
                List levels = loyaltyResponse.levels;
                String description = loyaltyResponse.description;
                return new LoyaltyUiState(levels, activeLevel, description, z, num);
            }
        }
    }
}
