/*
 * Suspend lambda run with a User that resets the view model's settingsStore: it clears the store
 * and then saves a new RideEndRequest from RideEndRequestFactory.create. The User is cast in
 * invoke but create does not keep it, so the body works the same whichever user arrives.
 */
package app.registration;

import home.RideEndRequestFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ride.RideEndRequest;

import tormevan.rider.data.user.User;

import app.home.Z_2;

public final class LoadUserSuspendLambda extends SuspendLambda implements Function2 {
  public final RegistrationViewModel this$0;

  public LoadUserSuspendLambda(RegistrationViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.this$0 = viewModel;
  }

  public final Continuation create(Object value, Continuation completion) {
    return new LoadUserSuspendLambda(this.this$0, completion);
  }

  public final Object invoke(Object user, Object continuation) {
    return ((LoadUserSuspendLambda) this.create((User) user, (Continuation) continuation))
        .invokeSuspend(Unit.INSTANCE);
  }

  public final Object invokeSuspend(Object result) {
    Z_2.c(result);
    RegistrationViewModel viewModel = this.this$0;
    // Runs before save so the clear cannot remove the request saved next.
    viewModel.settingsStore.clear();
    RideEndRequest request = RideEndRequestFactory.create();
    viewModel.settingsStore.save(request);
    return Unit.INSTANCE;
  }
}
