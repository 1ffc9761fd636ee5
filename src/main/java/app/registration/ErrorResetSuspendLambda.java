/*
 * Suspend lambda run with a Throwable whose body writes false into the view model's
 * isLoading$delegate flow and returns that Boolean. Only the view model crosses into the new
 * instance from create; the throwable is dropped after its cast.
 */
package app.registration;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.home.Z_2;

public final class ErrorResetSuspendLambda extends SuspendLambda implements Function2 {
  public final RegistrationViewModel this$0;

  public ErrorResetSuspendLambda(RegistrationViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.this$0 = viewModel;
  }

  public final Continuation create(Object value, Continuation completion) {
    return new ErrorResetSuspendLambda(this.this$0, completion);
  }

  public final Object invoke(Object error, Object continuation) {
    return ((ErrorResetSuspendLambda) this.create((Throwable) error, (Continuation) continuation))
        .invokeSuspend(Unit.INSTANCE);
  }

  public final Object invokeSuspend(Object result) {
    Z_2.c(result);
    MutableStateFlow loading = this.this$0.isLoading$delegate;
    Boolean value = Boolean.FALSE;
    // Writing FALSE while the flow already holds FALSE triggers no new emission, since a StateFlow
    // ignores equal values.
    loading.setValue(value);
    return value;
  }
}
