/*
 * Holds a modifier, a text, a long, a data object and two ints, and on invoke passes them to one
 * of three composables picked by mode: ReportDamageScreens.labelRow for 0, HomeRows.labelRow for
 * 1, and ConversationRatingBlockKt.a for any other value. The second constructor always sets mode
 * to 2 and takes a BlockRenderData, which the default branch casts data back to.
 */
package app.damage;

import E0.c_2;
import androidx.compose.runtime.Composer;

import Ph.z_2;

import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.survey.block.ConversationRatingBlockKt;

import app.home.HomeRows;

import app.payment2.ReportDamageScreens;

public final class BlockRenderAction implements fi.d_2 {

    public final int mode;
    public final Q0.r_2 modifier;
    public final Object data;
    public final long seed;
    public final String text;
    public final int index;
    public final int count;

    public BlockRenderAction(Q0.r_2 modifier, String text, long seed, fi.a_2 data, int index, int count, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.text = text;
        this.seed = seed;
        this.data = data;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                ((Integer) changedArg).intValue();
                // The caller's changedArg is unboxed but not used here; instead index, with its
                // lowest bit forced on, goes through c_2.K, so an index of 4 is passed as 5 and a
                // 5 stays 5, while count is passed unchanged.
                ReportDamageScreens.labelRow(this.modifier, this.text, this.seed, (fi.a_2) this.data, (Composer) composerArg, c_2.K(this.index | 1), this.count);
                return z_2.a;
            case 1:
                ((Integer) changedArg).intValue();
                HomeRows.labelRow(this.modifier, this.text, this.seed, (fi.a_2) this.data, (Composer) composerArg, c_2.K(this.index | 1), this.count);
                return z_2.a;
            default:
                // Unlike modes 0 and 1, index and count pass through untouched and the caller's
                // changedArg becomes the last argument; the result of ConversationRatingBlockKt.a
                // is returned as it is.
                return ConversationRatingBlockKt.a(this.modifier, (BlockRenderData) this.data, this.seed, this.text, this.index, this.count, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }

    public BlockRenderAction(Q0.r_2 modifier, BlockRenderData data, long seed, String text, int index, int count) {
        this.mode = 2;
        this.modifier = modifier;
        this.data = data;
        this.seed = seed;
        this.text = text;
        this.index = index;
        this.count = count;
    }

}
