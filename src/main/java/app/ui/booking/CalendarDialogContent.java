package app.ui.booking;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import runtime.EmptyState2;
import androidx.compose.runtime.MutableState;

import app.reflect.FunctionMember;
import app.lambda.RouteActionRef;
import app.payment2.RentCalendarUi;

import common.Pair2;

import functions.ActionCallback;
import functions.EffectBlock;

import java.time.LocalDateTime;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tormevan.rider.data.rent.CalendarResponse;

/**
 * Composable body of the calendar dialog. Each callback is built inside its own group and kept in
 * the remembered slot. It is rebuilt only when an input it captures changes, so recompositions
 * otherwise pass the same instances on.
 */
public final class CalendarDialogContent implements EffectBlock {
    public final MutableState calendarState;
    public final CalendarResponse calendarStateSnapshot;
    public final CalendarViewModel owner;
    public final MutableState startDate;
    public final MutableState endDate;
    public final List unavailableDates;
    public final List rentalDates;
    public final MutableState isEnabled;

    public CalendarDialogContent(CalendarViewModel calendarViewModel, MutableState mutableState, MutableState mutableState2, List list, List list2, CalendarResponse calendarResponse, MutableState mutableState3, MutableState mutableState4) {
        this.owner = calendarViewModel;
        this.startDate = mutableState;
        this.endDate = mutableState2;
        this.unavailableDates = list;
        this.rentalDates = list2;
        this.calendarStateSnapshot = calendarResponse;
        this.calendarState = mutableState3;
        this.isEnabled = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // The whole body is skipped only when the low two flag bits equal 2 and the composer
        // reports it is skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            State calendarState = this.calendarState;
            // The view state is read from calendarState several times in one pass, for months,
            // days and the loading flag.
            List list = ((RentVehicleViewState) calendarState.getValue()).months;
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startGroup(5004770);
            CalendarViewModel calendarViewModel = this.owner;
            boolean changed = composerImpl2.changedInstance(calendarViewModel);
            Object rememberedValue = composerImpl2.rememberedValue();
            EmptyState2 emptyState2 = ComposerDefaults.Empty;
            // The dismiss callback depends only on the view model. It is rebuilt when that
            // instance changes or when nothing has been remembered yet.
            if (changed || rememberedValue == emptyState2) {
                rememberedValue = new RouteActionRef(0, calendarViewModel, CalendarViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 1);
                composerImpl2.updateRememberedValue(rememberedValue);
            }
            FunctionMember functionMember = (FunctionMember) rememberedValue;
            composerImpl2.endGroup(false);
            ActionCallback actionCallback = (ActionCallback) functionMember;
            composerImpl2.startGroup(-1224400529);
            // The range callback is keyed on the view model, both date states and both date lists.
            boolean changed2 = composerImpl2.changedInstance(calendarViewModel) | composerImpl2.changed(this.startDate) | composerImpl2.changed(this.endDate) | composerImpl2.changedInstance(this.unavailableDates) | composerImpl2.changedInstance(this.rentalDates);
            Object rememberedValue2 = composerImpl2.rememberedValue();
            if (changed2 || rememberedValue2 == emptyState2) {
                rememberedValue2 = new CalendarCallback(calendarViewModel, this.unavailableDates, this.rentalDates, this.startDate, this.endDate);
                composerImpl2.updateRememberedValue(rememberedValue2);
            }
            EffectBlock effectBlock = (EffectBlock) rememberedValue2;
            composerImpl2.endGroup(false);
            Pair2 startDay = ((RentVehicleViewState) calendarState.getValue()).startDay;
            Pair2 endDay = ((RentVehicleViewState) calendarState.getValue()).endDay;
            Pair2 currentDay = ((RentVehicleViewState) calendarState.getValue()).currentDay;
            Pair2 maxDay = ((RentVehicleViewState) calendarState.getValue()).maxDay;
            composerImpl2.startGroup(5004770);
            boolean changed3 = composerImpl2.changedInstance(calendarViewModel);
            Object rememberedValue3 = composerImpl2.rememberedValue();
            if (changed3 || rememberedValue3 == emptyState2) {
                rememberedValue3 = new CalendarActionProvider(calendarViewModel, 0);
                composerImpl2.updateRememberedValue(rememberedValue3);
            }
            ActionCallback actionCallback2 = (ActionCallback) rememberedValue3;
            composerImpl2.endGroup(false);
            boolean z = ((RentVehicleViewState) calendarState.getValue()).isConfirmButtonLoading;
            String label = calendarViewModel.state.label;
            LocalDateTime localDateTime = (LocalDateTime) this.startDate.getValue();
            // Four date callbacks follow, told apart by their last argument. Values 0 and 1
            // capture startDate, and 2 and 3 capture endDate. The groups share one key and differ
            // only by position, so their order must stay as is.
            composerImpl2.startGroup(-1633490746);
            boolean changed4 = composerImpl2.changedInstance(calendarViewModel) | composerImpl2.changed(this.startDate);
            Object rememberedValue4 = composerImpl2.rememberedValue();
            if (changed4 || rememberedValue4 == emptyState2) {
                rememberedValue4 = new DateSelectionCallback(calendarViewModel, this.startDate, 0);
                composerImpl2.updateRememberedValue(rememberedValue4);
            }
            Function1 function1 = (Function1) rememberedValue4;
            composerImpl2.endGroup(false);
            composerImpl2.startGroup(-1633490746);
            boolean changed5 = composerImpl2.changedInstance(calendarViewModel) | composerImpl2.changed(this.startDate);
            Object rememberedValue5 = composerImpl2.rememberedValue();
            if (changed5 || rememberedValue5 == emptyState2) {
                rememberedValue5 = new DateSelectionCallback(calendarViewModel, this.startDate, 1);
                composerImpl2.updateRememberedValue(rememberedValue5);
            }
            Function1 function12 = (Function1) rememberedValue5;
            composerImpl2.endGroup(false);
            LocalDateTime localDateTime2 = (LocalDateTime) this.endDate.getValue();
            composerImpl2.startGroup(-1633490746);
            boolean changed6 = composerImpl2.changedInstance(calendarViewModel) | composerImpl2.changed(this.endDate);
            Object rememberedValue6 = composerImpl2.rememberedValue();
            if (changed6 || rememberedValue6 == emptyState2) {
                rememberedValue6 = new DateSelectionCallback(calendarViewModel, this.endDate, 2);
                composerImpl2.updateRememberedValue(rememberedValue6);
            }
            Function1 function13 = (Function1) rememberedValue6;
            composerImpl2.endGroup(false);
            composerImpl2.startGroup(-1633490746);
            boolean changed7 = composerImpl2.changedInstance(calendarViewModel) | composerImpl2.changed(this.endDate);
            Object rememberedValue7 = composerImpl2.rememberedValue();
            if (changed7 || rememberedValue7 == emptyState2) {
                rememberedValue7 = new DateSelectionCallback(calendarViewModel, this.endDate, 3);
                composerImpl2.updateRememberedValue(rememberedValue7);
            }
            Function1 function14 = (Function1) rememberedValue7;
            composerImpl2.endGroup(false);
            boolean booleanValue = ((Boolean) this.isEnabled.getValue()).booleanValue();
            CalendarResponse calendarResponse = this.calendarStateSnapshot;
            // dates is null when no calendar response was supplied.
            List dates = calendarResponse != null ? calendarResponse.dates : null;
            // The date values are read once per pass. Changes to them go back through the four
            // callbacks.
            RentCalendarUi.CalendarContent(list, actionCallback, effectBlock, startDay, endDay, currentDay, maxDay, actionCallback2, z, label, localDateTime, function1, function12, localDateTime2, function13, function14, booleanValue, this.unavailableDates, this.rentalDates, dates, composerImpl2, 2396160);
        }
        return Unit.INSTANCE;
    }
}
