/*
 * invoke dispatches on kind to Label, SubscriptionCard or UploadFileQuestionHeaderKt.a. It casts
 * data and extra to the types that target takes and passes size as the third argument. The
 * five-argument constructor lets the caller choose kind, while the other fixes kind 0 for Label
 * with a String and a Modifier. Kinds 0 and 1 return Unit; the default branch returns the callee's
 * result.
 */
package app.intercom.compose;

import io.intercom.android.sdk.survey.QuestionState;
import io.intercom.android.sdk.survey.ui.questiontype.files.UploadFileQuestionHeaderKt;

import tormevan.rider.data.subscription.Subscription;

import app.ride.routes.LabelKt;

// Restarts one of three composables; kind selects which one.
public final class ContentLambda implements callbacks.EffectBlock {
    public final int kind;
    /**
     * A String for kind 0, a Subscription for kind 1, a QuestionState for any other kind.
     */
    public final Object data;
    /**
     * A Modifier, a StringResolver or a FontWeight, matching data's kind.
     */
    public final Object extra;
    public final long size;
    public final int changed;

    public ContentLambda(Object data, Object extra, long size, int changed, int kind) {
        this.kind = kind;
        this.data = data;
        this.extra = extra;
        this.size = size;
        this.changed = changed;
    }

    public ContentLambda(String data, long size, androidx.compose.ui.Modifier extra, int changed, int defaults) {
        this.kind = 0;
        this.data = data;
        this.size = size;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object context, Object component) {
        androidx.compose.runtime.Composer composer;
        switch (this.kind) {
            case 0: {
                composer = (androidx.compose.runtime.Composer) context;
                ((Integer) component).intValue();
                // Derived from a fixed constant rather than from changed, which is passed
                // separately just before it.
                int changeBits = runtime.ComposerKt.updateChangedFlags(221617);
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.extra;
                int changed = this.changed;
                LabelKt.Label((String) this.data, modifier, this.size, composer, changed, changeBits);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                composer = (androidx.compose.runtime.Composer) context;
                ((Integer) component).intValue();
                // Sets the lowest bit of changed before normalizing; changed 0 becomes 1.
                int changeBits = runtime.ComposerKt.updateChangedFlags(this.changed | 1);
                app.payment2.SubscriptionCardKt.SubscriptionCard((Subscription) this.data, (strings.StringResolver) this.extra, this.size, composer, changeBits);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                composer = (androidx.compose.runtime.Composer) context;
                int flags = (Integer) component;
                // Any kind other than 0 or 1 lands here; changed precedes the composer and the
                // incoming integer comes last.
                return UploadFileQuestionHeaderKt.a((QuestionState) this.data, (fonts.FontWeight) this.extra, this.size, this.changed, composer, flags);
            }
        }
    }
}
