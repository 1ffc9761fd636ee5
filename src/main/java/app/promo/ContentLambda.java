/*
 * Two-argument callable that renders the single stored label in one of seventeen ways, chosen by
 * $r8$classId: cases 0 to 15, plus a default for any other id. Most cases hand the label to O5_2.b
 * or TextBlock.Render with default arguments, a few with a font weight of 500. The rest delegate
 * to LabelText, QuestionnaireNavigator, InfoLabel, MessageText, SecondaryLabel, or a pair of
 * calls. Every branch returns z_2.a whether it renders or not, so the result never shows which
 * path ran.
 */
package app.promo;

import B0.O5_2;

import androidx.compose.runtime.Composer;
import E0.q_2;

import Le.StringComposableFunction;

import Me.LabelText;

import Ph.z_2;

import app.payment2.MessageText;
import app.payment2.QuestionnaireNavigator;

import app.ride.routes.InfoLabel;
import app.ride.routes.SecondaryLabel;
import app.ride.routes.TextBlock;

import app.payment2.j7_2;
import app.payment2.l6_2;

/**
 * The id and label are final and set only in the constructor, so one instance always renders the
 * same way.
 */
public final class ContentLambda implements fi.d_2 {
    public final int $r8$classId;
    /**
     * May be null. Only case 3 replaces null with an empty string; every other case passes it on
     * unchanged.
     */
    public final String label;

    /**
     * The label comes first and the id second, the reverse of BannerLambda's constructor. The
     * differing types keep a swapped call from compiling.
     */
    public ContentLambda(String str, int i2) {
        this.$r8$classId = i2;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case skips when the composer reports nothing changed, otherwise renders the label.
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) obj;
                q_2 composerImpl;
                // Because && short-circuits, composerImpl is assigned only when the bit test
                // passes. The else branch therefore never reads it.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.S();
                } else {
                    // Cases 0, 1, 6, 10, 11 and 14 make this exact call, so those ids render
                    // identically.
                    O5_2.b(this.label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131070);
                }
                return z_2.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                q_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.S();
                } else {
                    O5_2.b(this.label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131070);
                }
                return z_2.a;
            }
            case 2: {
                Composer composer = (Composer) obj;
                q_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.S();
                } else {
                    // Case 2 uses TextBlock.Render with every optional argument at its default.
                    // Cases 12 and 13 use the same function with a weight of 500 and a different
                    // trailing int.
                    TextBlock.Render(this.label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0,
                            0, 65534);
                }
                return z_2.a;
            }
            case 3: {
                Composer composer = (Composer) obj;
                q_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.S();
                } else {
                    String text = this.label;
                    // Mapping null to an empty string means LabelText never receives null. The
                    // modifier comes from d_2.e applied to Q0.o_2.a with 1.0F.
                    LabelText.Render(text == null ? "" : text,
                            androidx.compose.foundation.layout.d_2.e(Q0.o_2.a, 1.0F), composer, 48);
                }
                return z_2.a;
            }
            case 4: {
                Composer composer = (Composer) obj;
                q_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.S();
                } else {
                    // A new weight object of 500 is built on every render that is not skipped.
                    // Only the weight and the trailing ints 196608 and 131038 differ from case 0's
                    // call.
                    E1.s_2 fontWeight = new E1.s_2(500);
                    O5_2.b(this.label, null, 0L, 0L, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            196608, 0, 131038);
                }
                return z_2.a;
            }
            case 5: {
                Composer composer = (Composer) obj;
                q_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.S();
                } else {
                    QuestionnaireNavigator.Render(this.label, composer, 0);
                }
                return z_2.a;
            }
            case 6: {
                Composer composer = (Composer) obj;
                q_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.S();
                } else {
                    O5_2.b(this.label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131070);
                }
                return z_2.a;
            }
            case 7: {
                Composer composer = (Composer) obj;
                q_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.S();
                } else {
                    // Case 7 renders two things in order. First it calls g0.d_2.a with a wrapper,
                    // keyed -1990824263, around StringComposableFunction(label, 4). Then it calls
                    // j7_2.a with what l6_2.d returns for 2131231134, passing Q0.c_2.e as the
                    // fourth argument.
                    g0.d_2.a(null, null, false,
                            M0.e_2.d(-1990824263, new StringComposableFunction(this.label, 4), composer), composer, 3072, 7);
                    j7_2.a(l6_2.d(2131231134, composer, 0), null, null, Q0.c_2.e, null, 0.0F, null, composer, 3120, 116);
                }
                return z_2.a;
            }
            case 8: {
                Composer composer = (Composer) obj;
                q_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.S();
                } else {
                    // Only the label is passed; the second argument is null and the flag is false.
                    // Case 15 makes the same call with a non-null modifier.
                    InfoLabel.Render(this.label, null, false, composer, 0, 6);
                }
                return z_2.a;
            }
            case 9: {
                Composer composer = (Composer) obj;
                q_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.S();
                } else {
                    MessageText.Render(this.label, null, composer, 0, 2);
                }
                return z_2.a;
            }
            case 10: {
                Composer composer = (Composer) obj;
                q_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.S();
                } else {
                    O5_2.b(this.label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131070);
                }
                return z_2.a;
            }
            case 11: {
                Composer composer = (Composer) obj;
                q_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.S();
                } else {
                    O5_2.b(this.label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131070);
                }
                return z_2.a;
            }
            case 12: {
                Composer composer = (Composer) obj;
                q_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.S();
                } else {
                    E1.s_2 fontWeight = new E1.s_2(500);
                    TextBlock.Render(this.label, null, 0L, 0L, fontWeight, 0L, null, null, 0L, 0, false, 0, null, null,
                            composer, 196608, 0, 65502);
                }
                return z_2.a;
            }
            case 13: {
                Composer composer = (Composer) obj;
                q_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.S();
                } else {
                    E1.s_2 fontWeight = new E1.s_2(500);
                    TextBlock.Render(this.label, null, 0L, 0L, fontWeight, 0L, null, null, 0L, 0, false, 0, null, null,
                            composer, 196608, 0, 65502);
                }
                return z_2.a;
            }
            case 14: {
                Composer composer = (Composer) obj;
                q_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.S();
                } else {
                    O5_2.b(this.label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131070);
                }
                return z_2.a;
            }
            case 15: {
                Composer composer = (Composer) obj;
                q_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.S();
                } else {
                    // Unlike case 8, this case builds a modifier with a_2.q from Q0.o_2.a, using 4
                    // as its first value and 0.0F for the other three.
                    Q0.r_2 modifier = androidx.compose.foundation.layout.a_2.q(Q0.o_2.a, 4, 0.0F, 0.0F, 0.0F, 14);
                    InfoLabel.Render(this.label, modifier, false, composer, 432, 0);
                }
                return z_2.a;
            }
            default: {
                Composer composer = (Composer) obj;
                q_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).C()) {
                    composerImpl.S();
                } else {
                    // Any id outside 0 to 15 lands here, so an unexpected id renders through
                    // SecondaryLabel rather than failing.
                    SecondaryLabel.Render(this.label, null, false, composer, 0, 6);
                }
                return z_2.a;
            }
        }
    }
}
