/*
 * Holds every argument of one RentCalendarUi.CalendarContent call and replays that call when
 * invoked with a Composer. Nothing is recomputed: dates, picker pairs, lists and callbacks are
 * passed exactly as captured, so any changed value needs a new instance. The second invoke
 * argument is never read. The changed flags come from a fixed value run through
 * ComposerKt.updateChangedFlags.
 */
package app.ui.booking;

import app.payment2.RentCalendarUi;
import kotlin.Pair;
import kotlin.Unit;
import functions.ActionCallback;
import functions.EffectBlock;
import java.time.LocalDateTime;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;

public final class CalendarScreenContent implements EffectBlock {
    public final List $availableDates;
    public final ActionCallback $onClose;
    public final EffectBlock $onConfirm;
    public final Pair $startHourPicker;
    public final Pair $startMinutePicker;
    public final Pair $endHourPicker;
    public final Pair $endMinutePicker;
    public final ActionCallback $onEffect;
    public final boolean $isLoading;
    public final String $title;
    public final LocalDateTime $startDate;
    public final Function1 $onStartDateSelected;
    public final Function1 $onStartTimeSelected;
    public final LocalDateTime $endDate;
    public final Function1 $onEndDateSelected;
    public final Function1 $onEndTimeSelected;
    public final boolean $isEnabled;
    public final List $enabledDates;
    public final List $selectedDates;
    public final List $disabledDates;

    /**
     * The parameters map one-to-one, in order, to the fields and to CalendarContent's parameters.
     * Keep all three sequences in step when adding or moving one. The trailing int is accepted but
     * not stored.
     */
    public CalendarScreenContent(List list, ActionCallback actionCallback, EffectBlock effectBlock, 
        Pair pair, Pair pair2, Pair pair3, Pair pair4, ActionCallback actionCallback3, boolean z, 
        String str, LocalDateTime localDateTime, Function1 function1, Function1 function12, 
        LocalDateTime localDateTime2, Function1 function13, Function1 function14, boolean z2, 
        List list2, List list3, List list4, int i) {
        this.$availableDates = list;
        this.$onClose = actionCallback;
        this.$onConfirm = effectBlock;
        this.$startHourPicker = pair;
        this.$startMinutePicker = pair2;
        this.$endHourPicker = pair3;
        this.$endMinutePicker = pair4;
        this.$onEffect = actionCallback3;
        this.$isLoading = z;
        this.$title = str;
        this.$startDate = localDateTime;
        this.$onStartDateSelected = function1;
        this.$onStartTimeSelected = function12;
        this.$endDate = localDateTime2;
        this.$onEndDateSelected = function13;
        this.$onEndTimeSelected = function14;
        this.$isEnabled = z2;
        this.$enabledDates = list2;
        this.$selectedDates = list3;
        this.$disabledDates = list4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are rebuilt from the same constant on every invoke, so each replay reports the
        // same argument state to CalendarContent.
        int changed = ComposerKt.updateChangedFlags(2396161);
        // The Composer and the flags go last, after the twenty captured values in field order.
        RentCalendarUi.CalendarContent(this.$availableDates, this.$onClose, this.$onConfirm, 
            this.$startHourPicker, this.$startMinutePicker, this.$endHourPicker, this.$endMinutePicker, 
            this.$onEffect, this.$isLoading, this.$title, this.$startDate, this.$onStartDateSelected, 
            this.$onStartTimeSelected, this.$endDate, this.$onEndDateSelected, this.$onEndTimeSelected, 
            this.$isEnabled, this.$enabledDates, this.$selectedDates, this.$disabledDates, 
            composer, changed);
        return Unit.INSTANCE;
    }
}
