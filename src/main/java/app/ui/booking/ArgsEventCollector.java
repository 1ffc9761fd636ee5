package app.ui.booking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs;
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs;
import tormevan.core.ui.screens.apierror.DialogArgs;

import app.taxi.ui.TaxiScreenEvent;
import app.taxi.ui.ContinueEvent;
import app.registration.NavigationEvent;
import app.multi.ValidationEvent;
import dialogs.DialogDismissed;
import dialogs.DialogEvent;
import feedback.FeedbackEvent;
import navigationrequests.NavigationRequest;
import paymentsheet.form.FormFieldValues;
import textinput.TextInputEvent;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The kind picks which emitted values reach payload. Most kinds silently drop values of any other
 * type instead of failing.
 */
public final class ArgsEventCollector implements FlowCollector {
    public final int kind;
    public final Function1 payload;

    public ArgsEventCollector(Function1 function1, int i) {
        this.kind = i;
        this.payload = function1;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kinds 0, 1, 7, 8, 10, 11, 13 and the default forward a value unchanged, and only
                // when its type matches.
                if (obj instanceof BookingEvent) {
                    this.payload.invoke(obj);
                }
                return unit;
            case 1:
                if (obj instanceof IdVerificationRequiredArgs) {
                    this.payload.invoke(obj);
                }
                return unit;
            case 2:
                // Kinds 2, 3 and 4 behave the same way: both questionnaire and ID-verification
                // args pass through.
                if (obj instanceof QuestionnaireArgs) {
                    this.payload.invoke(obj);
                } else if (obj instanceof IdVerificationRequiredArgs) {
                    this.payload.invoke(obj);
                }
                return unit;
            case 3:
                if (obj instanceof QuestionnaireArgs) {
                    this.payload.invoke(obj);
                } else if (obj instanceof IdVerificationRequiredArgs) {
                    this.payload.invoke(obj);
                }
                return unit;
            case 4:
                if (obj instanceof QuestionnaireArgs) {
                    this.payload.invoke(obj);
                } else if (obj instanceof IdVerificationRequiredArgs) {
                    this.payload.invoke(obj);
                }
                return unit;
            case 5:
                // Kind 5 casts without checking, so a value of another type throws
                // ClassCastException.
                this.payload.invoke((FormFieldValues) obj);
                return unit;
            case 6:
                // Kind 6 turns any taxi screen event into the single ContinueEvent instance.
                if (obj instanceof TaxiScreenEvent) {
                    this.payload.invoke(ContinueEvent.INSTANCE);
                }
                return unit;
            case 7:
                if (obj instanceof NavigationRequest) {
                    this.payload.invoke(obj);
                }
                return unit;
            case 8:
                if (obj instanceof FeedbackEvent) {
                    this.payload.invoke(obj);
                }
                return unit;
            case 9:
                // Kind 9 accepts any Number and truncates it to int, so 2.7 becomes 2. A
                // non-Number throws.
                this.payload.invoke(new Integer(((Number) obj).intValue()));
                return unit;
            case 10:
                if (obj instanceof TextInputEvent) {
                    this.payload.invoke(obj);
                }
                return unit;
            case 11:
                if (obj instanceof DialogArgs) {
                    this.payload.invoke(obj);
                }
                return unit;
            case 12:
                if (obj instanceof DialogArgs) {
                    // DialogArgs are wrapped in a new DialogEvent, while dismissals pass through
                    // as they are.
                    this.payload.invoke(new DialogEvent((DialogArgs) obj));
                } else if (obj instanceof DialogDismissed) {
                    this.payload.invoke(obj);
                }
                return unit;
            case 13:
                if (obj instanceof ValidationEvent) {
                    this.payload.invoke(obj);
                }
                return unit;
            default:
                // Every kind above 13 lands here.
                if (obj instanceof NavigationEvent) {
                    this.payload.invoke(obj);
                }
                return unit;
        }
    }
}
