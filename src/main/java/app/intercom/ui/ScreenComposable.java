/*
 * Holds the arguments of one of two large composable calls and replays that call when invoked with
 * a Composer and an int. The first constructor sets caseIndex 0 and captures the values for
 * SheetComposables.Sheet; the second sets 1 and captures the values for MarkerHelper.update. The
 * sixteen slots are shared between the two shapes. Fields that hold different types in each shape
 * are declared Object and cast back in invoke, so each branch relies on the constructor that set
 * its caseIndex having stored matching types.
 */
package app.intercom.ui;

import java.util.List;

public final class ScreenComposable implements functions.EffectBlock {
    /**
     * Only the two constructors set this, to 0 or 1; invoke treats 0 as the sheet call and every
     * other value as the marker call.
     */
    public final int caseIndex;
    public final Object first;
    public final functions.ActionCallback second;
    public final kotlin.jvm.functions.Function1 third;
    public final functions.EffectBlock fourth;
    public final kotlin.jvm.functions.Function1 fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;
    public final Object eleventh;
    public final functions.ActionCallback twelfth;
    public final Object thirteenth;
    public final Object fourteenth;
    public final kotlin.jvm.functions.Function1 fifteenth;
    public final Object sixteenth;
    public final int changedBits;
    public final int changedBits1;

    /**
     * Parameters are stored by name, not by position; their order here, not the field numbering,
     * is the order in which invoke passes them to Sheet.
     */
    public ScreenComposable(
            modifier.Modifier2 first, app.bottomsheet.BottomSheetController sixth, params.LayoutParams seventh,
            SelectPhotoBlock eighth, forms.FormState ninth, functions.ActionCallback second,
            functions.ActionCallback twelfth, functions.ActionCallback tenth, kotlin.jvm.functions.Function1 third, ui.RouteState sixteenth,
            kotlin.jvm.functions.Function1 fifth, functions.EffectBlock fourth,
            functions.ActionCallback eleventh, kotlin.jvm.functions.Function1 fifteenth,
            functions.ActionCallback thirteenth,
            functions.ActionCallback fourteenth,
            int changedBits, int changedBits1) {
        caseIndex = 0;
        this.first = first;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.second = second;
        this.twelfth = twelfth;
        this.tenth = tenth;
        this.third = third;
        this.sixteenth = sixteenth;
        this.fifth = fifth;
        this.fourth = fourth;
        this.eleventh = eleventh;
        this.fifteenth = fifteenth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
    }

    /**
     * Here parameter order and field numbering agree, and invoke passes the fields to
     * MarkerHelper.update in that same order; tenth and eleventh hold Booleans in this shape but
     * callbacks in the other.
     */
    public ScreenComposable(
            maps.LocationState first, functions.ActionCallback second,
            kotlin.jvm.functions.Function1 third, functions.EffectBlock fourth, kotlin.jvm.functions.Function1 fifth, List sixth, Boolean seventh, String eighth, String ninth,
            Boolean tenth, Boolean eleventh, functions.ActionCallback twelfth, tormevan.rider.data.vehicle.SharingVehicle thirteenth, tormevan.rider.data.vehicle.SharingVehicle fourteenth, kotlin.jvm.functions.Function1 fifteenth, List sixteenth,
            int changedBits, int changedBits1) {
        caseIndex = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth =eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
        this.fifteenth = fifteenth;
        this.sixteenth = sixteenth;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int caseIdx = caseIndex;
        // The Composer cast is done once before the switch because both branches need it.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        switch (caseIdx) {
            case 0:
                {
                    ((Integer) o1).getClass();
                    // The int argument is only cast and checked for null, and its value is unused.
                    // changedBits gets its lowest bit set before updateChangedFlags, while
                    // changedBits1 goes through unchanged. The two results become Sheet's last two
                    // arguments.
                    int changed = runtime.ComposerKt.updateChangedFlags(changedBits | 1);
                    int changed1 = runtime.ComposerKt.updateChangedFlags(changedBits1);
                    functions.ActionCallback thirteenth = (functions.ActionCallback) this.thirteenth;
                    functions.ActionCallback fourteenth = (functions.ActionCallback) this.fourteenth;
                    app.ride.routes.SheetComposables.Sheet((modifier.Modifier2) first, (app.bottomsheet.BottomSheetController) sixth, (params.LayoutParams) seventh, (SelectPhotoBlock) eighth, (forms.FormState) ninth, second, twelfth, (functions.ActionCallback) tenth, third, (ui.RouteState) sixteenth, fifth, fourth, (functions.ActionCallback) eleventh, fifteenth, thirteenth, fourteenth, composer, changed, changed1);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    ((Integer) o1).getClass();
                    // Same handling of the int argument and the two changed words as the sheet
                    // branch, with the stored fields passed in field order.
                    int changed = runtime.ComposerKt.updateChangedFlags(changedBits | 1);
                    int changed1 = runtime.ComposerKt.updateChangedFlags(changedBits1);
                    kotlin.jvm.functions.Function1 fifteenth = this.fifteenth;
                    List sixteenth = (List) this.sixteenth;
                    app.payment2.MarkerHelper.update((maps.LocationState) first, second, third, fourth, fifth, (List) sixth, (Boolean) seventh, (String) eighth, (String) ninth, (Boolean) tenth, (Boolean) eleventh, twelfth, (tormevan.rider.data.vehicle.SharingVehicle) thirteenth, (tormevan.rider.data.vehicle.SharingVehicle) this.fourteenth, fifteenth, sixteenth, composer, changed, changed1);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
