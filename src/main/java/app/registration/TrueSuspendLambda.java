package app.registration;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.home.Z_2;

/**
 * One-argument suspend lambda that takes only a continuation and sets isLoading to true.
 */
public final class TrueSuspendLambda extends SuspendLambda implements Function1 {
  public final RegistrationViewModel this$0;

  public TrueSuspendLambda(RegistrationViewModel viewModel, Continuation completion) {
    super(1, completion);
    this.this$0 = viewModel;
  }

  public final Continuation create(Continuation completion) {
    return new TrueSuspendLambda(this.this$0, completion);
  }

  public final Object invoke(Object continuation) {
    return ((TrueSuspendLambda) this.create((Continuation) continuation))
        .invokeSuspend(Unit.INSTANCE);
  }

  /**
   * Returns Unit, while the two error lambdas return Boolean.FALSE.
   */
  public final Object invokeSuspend(Object result) {
    Z_2.c(result);
    MutableStateFlow loading = this.this$0.isLoading();
    Boolean value = Boolean.TRUE;
    loading.setValue(value);
    return Unit.INSTANCE;
  }
}
