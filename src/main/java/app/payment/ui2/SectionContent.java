/*
 * Draws a section whose body depends on expanded. When expanded is true it draws
 * BrandChoices.ChoiceList for the current choice and items. When false it draws ResourceTexts.Text
 * from titleRes with fixed alignment and modifier values. Each branch is wrapped in its own Y(key)
 * … p(false) pair on ComposerImpl, and each branch uses a different key.
 */
package app.payment.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import Ph.Unit;
import app.payment2.BrandChoices;
import app.payment2.ResourceTexts;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class SectionContent implements fi.d_2 {
    public final boolean expanded;
    public final CardBrandChoice choice;
    public final Object items;
    public final Function1 onSelect;
    public final int titleRes;

    public SectionContent(boolean expanded, CardBrandChoice choice, List items, Function1 onSelect, int titleRes) {
        this.expanded = expanded;
        this.choice = choice;
        this.items = items;
        this.onSelect = onSelect;
        this.titleRes = titleRes;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of the flag equal 2 and C() returns true, only S() runs and
        // neither branch is drawn.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.C()) {
                composerImpl.S();
                return Unit.a;
            }
        }
        if (this.expanded) {
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            // Each branch opens with Y and its own constant key and closes with p(false). Any new
            // branch should keep that pairing and use its own key.
            composerImpl2.Y(557853129);
            BrandChoices.ChoiceList(this.choice, (List) this.items, this.onSelect, composerImpl2, 0);
            composerImpl2.p(false);
        } else {
            ComposerImpl composerImpl3 = (ComposerImpl) composer;
            composerImpl3.Y(558098897);
            Q0.j_2 alignment = Q0.c_2.e;
            Q0.o_2 modifierCompanion = Q0.o_2.a;
            // The text is built from titleRes alone, with Q0.c_2.e and Q0.o_2.a as the fixed
            // companions.
            ResourceTexts.Text(this.titleRes, null, alignment, modifierCompanion, composerImpl3, 3504);
            composerImpl3.p(false);
        }
        return Unit.a;
    }
}
