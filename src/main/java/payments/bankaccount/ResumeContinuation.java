package payments.bankaccount;

// Holds the suspended state of a bank account collection call
public final class ResumeContinuation
extends Wh.c_2 {
    public Object savedState;
    public Object savedValue;
    public Object result;
    public int label;
    public final BankAccountCollector owner;

    public ResumeContinuation(BankAccountCollector bankAccountCollector, Wh.c_2 continuation) {
        super(continuation);
        this.owner = bankAccountCollector;
    }

    /**
     * Keeps the resumed value and re-enters collectBankAccount with this same object, so the call
     * continues from the state saved in its fields.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flag the call as being resumed
        this.label |= Integer.MIN_VALUE;
        return BankAccountCollector.collectBankAccount(this.owner, this);
    }
}
