/*
 * Renders one of five composable sections picked by kind, using six untyped slots whose meaning
 * depends on that kind. Kind 0 is a snapping row of loyalty levels and kind 1 a quest summary with
 * title, header, message, amount row and section header. Kind 2 is a verification code screen,
 * kind 3 a station card with a slot count, and every other kind a ride sheet topped by a small
 * rounded bar. Each branch checks the changed flags first and returns early when the composer is
 * skipping. It then remembers derived values and callbacks in replace groups keyed on the slots
 * they read. The two typed constructors fix kinds 4 and 3, while the generic one accepts any kind.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

import material.ContentPadding;
import material.DelegateLambda;
import material.DividerDefaults;

import runtime.AnimatedFloat;
import runtime.EmptyState2;

import app.address.DisposeThenInvoke;

import rentals.RentalRepository;
import rentals.RideScreen;

import core.ActionHandler;
import core.Unit;

import decay.ValueHolder;

import animation.StateHolder;

import layout.ColumnScope;
import layout.LayoutScope;
import androidx.compose.foundation.layout.PaddingValues;

import java.util.List;

import kotlin.jvm.functions.Function1;

import platform.CompositionLocalsKt;

import tormevan.rider.data.loyalty.ActiveLevel;
import tormevan.rider.data.taxi.TaxiRide;
import tormevan.rider.data.vehicle.Station;

import widgets.TextKt;

import app.payment2.CardFormHelpers;
import app.payment2.NavigationHelper;

import components.LevelProgress;
import components.SectionHeader;
import components.StationItem;

import screens.VerificationParts;

import app.otp.AddressFieldHolder;

public final class SwitchComposableLambda implements functions.ComposableContent {
    /**
     * Chooses the branch in invoke. Values other than 0 to 3 fall to the ride sheet branch.
     */
    public final int kind;
    /**
     * Holds the level list in kind 0, the QuestState in 1, the VerificationViewState in 2, the
     * station list in 3 and the AnimatedFloat in the ride sheet.
     */
    public final Object content;
    /**
     * Holds the ProgressState in kind 0, the FocusController in 1, the toolbar callback in 2, the
     * Station in 3 and the TaxiRide in the ride sheet.
     */
    public final Object data;
    /**
     * Holds the ActiveLevel in kind 0, the row action in 1, the AddressFieldHolder in 2, the close
     * callback in 3 and the ride action in the ride sheet.
     */
    public final Object action;
    /**
     * Kinds 0, 3 and the ride sheet read a StringResolver from this slot. Kind 1 reads it as the
     * section header's callback and kind 2 as Tokens.
     */
    public final Object stringResolver;
    /**
     * Read as a Function1 in kinds 0, 1, 3 and the ride sheet, and as the submit callback in kind
     * 2.
     */
    public final Object handler;
    /**
     * Holds the selected Integer in kind 0, the header String in 1, the resend callback in 2, the
     * details callback in 3 and a second Function1 in the ride sheet.
     */
    public final Object extra;

    /**
     * Builds the ride sheet. Kind 4 is not a case label, so invoke handles it in the default
     * branch.
     */
    public SwitchComposableLambda(AnimatedFloat content, TaxiRide ride, functions.ActionCallback action,
            localization.StringResolver strings, Function1 handler, Function1 extra) {
        this.kind = 4;
        this.content = content;
        this.data = ride;
        this.action = action;
        this.stringResolver = strings;
        this.handler = handler;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        ui.EmptyModifier modifierCompanion = ui.EmptyModifier.instance;
        EmptyState2 empty = runtime.Composers.empty;
        // Only the kind 1 branch uses this, as the bit added when the scope changed.
        int changedBit = 4;
        Unit unit = Unit.value;
        // The kind selects which screen section this lambda renders.
        switch (this.kind) {
            case 0:
                {
                    ColumnScope columnScope = (ColumnScope) object;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object2;
                    int changed = ((Number) object3).intValue();
                    // If bits 6 are clear, 4 is added when the scope changed and 2 when it did
                    // not. Skipping then needs the masked value to equal 18. For example, flags 16
                    // with an unchanged scope give 18 and may skip, while a changed scope gives 20
                    // & 0x13 = 16 and recomposes.
                    if ((((changed & 6) == 0
                            ? changed | (((androidx.compose.runtime.ComposerImpl) composer).changed(columnScope) ? 4 : 2)
                            : changed) & 0x13) == 18) {
                        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    androidx.compose.foundation.layout.c_2 constraintsScope = (androidx.compose.foundation.layout.c_2) columnScope;
                    float availableSize = constraintsScope.c();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-1633490746);
                    boolean changedSize = composerImpl.changedFloat(availableSize);
                    List list = (List) this.content;
                    // The width is keyed on both the read float and the list, because the inset
                    // depends on the list size.
                    boolean changedWidth = changedSize | composerImpl.changed(list);
                    Object object4 = composerImpl.rememberedValue();
                    if (changedWidth || object4 == empty) {
                        float size = constraintsScope.c();
                        // Leave more room when there is more than one level to peek at.
                        float inset = list.size() > 1 ? 87 : 48;
                        // For example, a read value of 360 gives 273 with two or more levels and
                        // 312 with one level.
                        object4 = new units.DpValue(size - inset);
                        composerImpl.updateRememberedValue(object4);
                    }
                    float itemWidth = ((units.DpValue) object4).value;
                    composerImpl.endGroup(false);
                    composerImpl.startReplaceGroup(5004770);
                    lazy.ProgressState progressState = (lazy.ProgressState) this.data;
                    boolean changedState = composerImpl.changed(progressState);
                    Object object5 = composerImpl.rememberedValue();
                    if (changedState || object5 == empty) {
                        // The slider holder is rebuilt only when the ProgressState changes, so it
                        // always wraps the state that is passed to the row below.
                        object5 = new DelegateLambda(1, progressState);
                        composerImpl.updateRememberedValue(object5);
                    }
                    snapping.SliderStateHolder sliderStateHolder = (snapping.SliderStateHolder) object5;
                    composerImpl.endGroup(false);
                    units.DensityScope densityScope = (units.DensityScope) composerImpl.consume(CompositionLocalsKt.localDensity);
                    StateHolder stateHolder = ValueHolder.remember(composerImpl);
                    composerImpl.startReplaceGroup(-1746271574);
                    boolean changedSnap = composerImpl.changed(sliderStateHolder) | composerImpl.changed(stateHolder);
                    // The snapping range is rebuilt when the slider holder, the remembered state
                    // holder or the local density changes.
                    boolean changedAll = composerImpl.changed(densityScope) | changedSnap;
                    Object object6 = composerImpl.rememberedValue();
                    if (changedAll || object6 == empty) {
                        animation.SpringSpec springSpec = animation.AnimationUtils2.spring(0.75F, 400.0F, null, 4);
                        float threshold = snapping.SliderDefaults.threshold;
                        object6 = new snapping.SliderRange(sliderStateHolder, stateHolder, springSpec);
                        composerImpl.updateRememberedValue(object6);
                    }
                    snapping.SliderRange sliderRange = (snapping.SliderRange) object6;
                    composerImpl.endGroup(false);
                    androidx.compose.ui.Modifier modifier = androidx.compose.animation.c_2.a(androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0F), 0.0F, 35, 0.0F, 0.0F, 13),
                            null, 3);
                    float padding = 24;
                    PaddingValues paddingValues = androidx.compose.foundation.layout.a_2.c(padding, 0.0F, padding, 0.0F, 10);
                    layout.SpacingValue spacingV = layout.ArrangementConstants.spacedBy(16);
                    composerImpl.startReplaceGroup(-1224400529);
                    // All six inputs, including the computed width, key the item lambda, so a
                    // width change rebuilds every level item.
                    boolean changedContent = composerImpl.changedInstance(list)
                            | composerImpl.changedInstance((ActiveLevel) this.action)
                            | composerImpl.changedFloat(itemWidth)
                            | composerImpl.changedInstance((localization.StringResolver) this.stringResolver)
                            | composerImpl.changed((Integer) this.extra)
                            | composerImpl.changed((Function1) this.handler);
                    Object object7 = composerImpl.rememberedValue();
                    if (changedContent || object7 == empty) {
                        ActiveLevel level = (ActiveLevel) this.action;
                        localization.StringResolver strings = (localization.StringResolver) this.stringResolver;
                        List levels = (List) this.content;
                        Integer selected = (Integer) this.extra;
                        Function1 onSelect = (Function1) this.handler;
                        // Each item gets the full level list, the active level, the shared width,
                        // the strings, the selected index and the select handler.
                        object7 = new LevelLambda(levels, level, itemWidth, strings, selected, onSelect);
                        composerImpl.updateRememberedValue(object7);
                    }
                    Function1 function = (Function1) object7;
                    composerImpl.endGroup(false);
                    // The row receives the same ProgressState that keyed the slider holder, which
                    // keeps the snapping and the scroll position on one state.
                    LevelProgress.lazyRow(modifier, (lazy.ProgressState) this.data, paddingValues, spacingV, null,
                            sliderRange, false, null, function, composerImpl, 24960, 424);
                    return unit;
                }
            case 1:
                {
                    LayoutScope layoutScope = (LayoutScope) object;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object2;
                    int changed = ((Number) object3).intValue();
                    if ((changed & 6) == 0) {
                        // The operands are swapped but the result matches the other branches: an
                        // unchanged scope adds 2 and a changed one adds changedBit, which is 4.
                        changed |= !((androidx.compose.runtime.ComposerImpl) composer).changed(layoutScope) ? 2 : changedBit;
                    }
                    if ((changed & 0x13) == 18) {
                        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    androidx.compose.ui.Modifier modifierC = androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0F, 0.0F, 0.0F, 32, 7);
                    String title = CardFormHelpers.stringResource(composer, 2132018013);
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-1418551394);
                    // Typography and colors are each read from theme composition locals inside
                    // their own replace group.
                    theme.Typography typography = (theme.Typography) composerImpl.consume(theme.ThemeLocals.localTypography);
                    composerImpl.endGroup(false);
                    TextStyle titleStyle = typography.title;
                    composerImpl.startReplaceGroup(-443512897);
                    theme.Colors colors = (theme.Colors) composerImpl.consume(theme.ThemeLocals.localColors);
                    composerImpl.endGroup(false);
                    TextKt.text(title, modifierC, colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            titleStyle, composer, 48, 0, 65528);
                    String header = (String) this.extra;
                    Function1 function = (Function1) this.handler;
                    quests.QuestState questState = (quests.QuestState) this.content;
                    // The header surface shows the header string and quest state with the handler,
                    // passed through HeaderContent.
                    theme.ThemedSurface.surface(lambdas.ComposableLambdas.create(-1046707273,
                            new headers.HeaderContent(header, questState, function, 3, false), composer), composer, 6);
                    // Passes whether questState.message is non-null as the flag for the
                    // IndexedContent(2) section, and forwards the scope bits changed & 0xe with
                    // it.
                    androidx.compose.animation.b_2.d(layoutScope, questState.message != null,
                            androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0F), null, null, null,
                            lambdas.ComposableLambdas.create(1484717243, new sections.IndexedContent(2, questState), composer),
                            composer, changed & 0xe | 0x180180, 28);
                    float spacing = 16;
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0F, spacing, 0.0F, 8, 5);
                    String amountText = NavigationHelper.formatValue(questState.amount, composer);
                    composerImpl.startReplaceGroup(703950212);
                    focus.FocusController focusController = (focus.FocusController) this.data;
                    boolean changedFocus = composerImpl.changedInstance(focusController);
                    functions.ActionCallback onAction = (functions.ActionCallback) this.action;
                    boolean changedRow = changedFocus | composerImpl.changed(onAction);
                    Object object4 = composerImpl.rememberedValue();
                    if (changedRow || object4 == empty) {
                        // The click action combines the focus controller and the row action. It is
                        // remembered, so it is rebuilt only when either changes.
                        object4 = new DisposeThenInvoke(focusController, onAction, 2);
                        composerImpl.updateRememberedValue(object4);
                    }
                    functions.ActionCallback onClick = (functions.ActionCallback) object4;
                    composerImpl.endGroup(false);
                    Integer icon = 2131231974;
                    // The row shows the formatted amount and the quest detail, and uses the
                    // remembered click action.
                    RideScreen.row(rowModifier, amountText, questState.detail, onClick, icon, composerImpl, 6, 16);
                    androidx.compose.ui.Modifier bottomModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0F, 0.0F, 0.0F, spacing, 7);
                    SectionHeader.header(CardFormHelpers.stringResource(composerImpl, 2132018116),
                            (functions.ActionCallback) this.stringResolver, true, bottomModifier, composerImpl, 54, 0);
                    return unit;
                }
            case 2:
                {
                    LayoutScope layoutScope = (LayoutScope) object;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object2;
                    int changed = ((Number) object3).intValue();
                    if ((changed & 6) == 0) {
                        changed |= ((androidx.compose.runtime.ComposerImpl) composer).changed(layoutScope) ? 4 : 2;
                    }
                    if ((changed & 0x13) == 18) {
                        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    verification.VerificationViewState viewState = (verification.VerificationViewState) this.content;
                    boolean locked = viewState.locked;
                    // The toolbar gets the data slot as its callback together with the locked
                    // flag.
                    VerificationParts.toolbar(0, composer, (functions.ActionCallback) this.data, locked);
                    String title = CardFormHelpers.formatStringResource(2132018211, new Object[]{viewState.recipient}, composer);
                    androidx.compose.ui.Modifier subtitleModifier = androidx.compose.foundation.layout.d_2.e(
                            androidx.compose.ui.platform.a_2.a(modifierCompanion, "verification_subtitle"), 1.0F);
                    float spacing = 4;
                    androidx.compose.ui.Modifier paddedSubtitle = androidx.compose.foundation.layout.a_2.q(subtitleModifier, 0.0F, spacing, 0.0F, 20, 5);
                    TextStyle bodyStyle = components.AppTheme.typography(composer).body;
                    TextKt.text(title, paddedSubtitle, components.AppTheme.colors(composer).textSecondary, 0L, null, null, 0L,
                            new style.TextAlignment(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65016);
                    // The code field takes the action slot as an AddressFieldHolder and the
                    // stringResolver slot as Tokens.
                    VerificationParts.codeField(viewState, (AddressFieldHolder) this.action, (app.ui.focus.Tokens) this.stringResolver,
                            composer, 64);
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    // The status row is emitted inside its own replace group. The group structure
                    // stays the same whether the row is shown or not.
                    composerImpl.startReplaceGroup(-733376234);
                    boolean loading = viewState.loading;
                    boolean lockedNow = viewState.locked;
                    if (!lockedNow) {
                        functions.ActionCallback onResend = (functions.ActionCallback) this.extra;
                        // Shown only while the state is unlocked, with the message, the loading
                        // flag and the resend callback.
                        VerificationParts.statusRow(viewState.message, loading, onResend, composerImpl, 0);
                    }
                    composerImpl.endGroup(false);
                    // Passes whether viewState.error is non-null as the flag for the
                    // IndexedContent(3) section, together with the scope bits changed & 0xe.
                    androidx.compose.animation.b_2.d(layoutScope, viewState.error != null, null, null, null, null,
                            lambdas.ComposableLambdas.create(1959359902, new sections.IndexedContent(3, viewState), composerImpl),
                            composerImpl, changed & 0xe | 0x180000, 30);
                    functions.ActionCallback onSubmit = (functions.ActionCallback) this.handler;
                    VerificationParts.footer(loading, viewState.canResend, onSubmit, composerImpl, 0);
                    // When the state is locked, the message appears here as an error caption
                    // instead of in the status row. It is therefore shown in exactly one place.
                    if (lockedNow) {
                        androidx.compose.ui.Modifier errorModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0F, 8, 0.0F, spacing, 5);
                        TextStyle captionStyle = components.AppTheme.typography(composerImpl).caption;
                        long color = components.AppTheme.colors(composerImpl).textError;
                        TextKt.text(viewState.message, errorModifier, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                captionStyle, composerImpl, 48, 0, 65528);
                    }
                    return unit;
                }
            case 3:
                {
                    LayoutScope layoutScope = (LayoutScope) object;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object2;
                    // This branch does not fold the scope into the flags. For example, flags 16
                    // give 16 & 0x11 = 16 and may skip, while 17 always recomposes.
                    if ((((Number) object3).intValue() & 0x11) == 16) {
                        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-1633490746);
                    Station station = (Station) this.data;
                    boolean changedStation = composerImpl.changed(station);
                    localization.StringResolver strings = (localization.StringResolver) this.stringResolver;
                    boolean changedAny = changedStation | composerImpl.changed(strings);
                    Object object4 = composerImpl.rememberedValue();
                    if (changedAny || object4 == empty) {
                        String slotsLabel = strings.resolve("station.info.available.slots");
                        // For example, 3 free of 10 total slots gives "3/10 " followed by the
                        // resolved label. The text is cached until the station or the strings
                        // change.
                        object4 = station.freeSlots + "/" + station.totalSlots + " " + slotsLabel;
                        composerImpl.updateRememberedValue(object4);
                    }
                    String slots = (String) object4;
                    composerImpl.endGroup(false);
                    String name = station.name;
                    functions.ActionCallback onDetails = (functions.ActionCallback) this.extra;
                    List list = (List) this.content;
                    localization.StringResolver resolver = (localization.StringResolver) this.stringResolver;
                    Function1 function = (Function1) this.handler;
                    functions.ActionCallback onClose = (functions.ActionCallback) this.action;
                    // The close callback is both the card's first argument and a capture of the
                    // body lambda, which also gets the details callback, station list, resolver
                    // and handler.
                    StationItem.card(onClose, null, name, slots, false, null, false, null, null,
                            lambdas.ComposableLambdas.create(-691698035,
                                    new RentalRepository(onDetails, list, resolver, function, onClose), composerImpl),
                            composerImpl, 805306368, 498);
                    return unit;
                }
            default:
                {
                    LayoutScope layoutScope = (LayoutScope) object;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object2;
                    int changed = ((Number) object3).intValue();
                    if ((((changed & 6) == 0
                            ? changed | (((androidx.compose.runtime.ComposerImpl) composer).changed(layoutScope) ? 4 : 2)
                            : changed) & 0x13) == 18) {
                        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    androidx.compose.ui.Modifier handleModifier = androidx.compose.foundation.layout.d_2.q(34, 4, modifierCompanion);
                    ui.BaseAlignment alignment = ui.Alignment.topCenter;
                    // The scope is cast to BoxScope so the small bar can be aligned at the top
                    // centre of the sheet.
                    androidx.compose.ui.Modifier modifier2 = ((layout.BoxScope) layoutScope).align(handleModifier, alignment);
                    long background = graphics.Palette.background;
                    // The bar uses the palette background and 50 percent rounded corners.
                    layout.BoxKt.box(androidx.compose.foundation.a_2.b(modifier2, background,
                            shapes.RoundedCornerShapeKt.percent(50)), composer, 0);
                    androidx.compose.ui.Modifier modifier3 = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.i(
                            androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0F), 0.0F, 800, 1), 0.0F, 6, 0.0F,
                            0.0F, 13);
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(5004770);
                    Object object4 = composerImpl.rememberedValue();
                    // Remembered with no keys, so the IntSink keeps the AnimatedFloat from the
                    // first composition even if content changes later.
                    if (object4 == empty) {
                        AnimatedFloat animatedFloat = (AnimatedFloat) this.content;
                        object4 = new app.promo.IntSink(animatedFloat, 20);
                        composerImpl.updateRememberedValue(object4);
                    }
                    Function1 function = (Function1) object4;
                    composerImpl.endGroup(false);
                    androidx.compose.ui.Modifier measuredModifier = androidx.compose.ui.layout.a_2.e(modifier3, function);
                    float corner = 24;
                    // The first two corners are rounded by 24 and the other two are left square.
                    shapes.RoundedShape shape = shapes.RoundedCornerShapeKt.corners(corner, corner, 0.0F, 0.0F, 12);
                    ContentPadding contentPadding = DividerDefaults.contentPadding(14, 62);
                    // The surface container uses the same palette background as the bar above it.
                    material.ContainerColors colors = DividerDefaults.containerColors(background, 0L, composerImpl, 6, 14);
                    Function1 onSelect = (Function1) this.handler;
                    Function1 onExtra = (Function1) this.extra;
                    TaxiRide ride = (TaxiRide) this.data;
                    functions.ActionCallback onAction = (functions.ActionCallback) this.action;
                    localization.StringResolver strings = (localization.StringResolver) this.stringResolver;
                    // The sheet body is built from the ride, the ride action, the strings and both
                    // function slots.
                    DividerDefaults.surface(measuredModifier, shape, colors, contentPadding, null,
                            lambdas.ComposableLambdas.create(748829083,
                                    new trips.RideContentLambda(ride, onAction, strings, onSelect, onExtra, 2), composerImpl),
                            composerImpl, 196614, 16);
                    return unit;
                }
        }
    }

    /**
     * Accepts any kind. Each slot must hold the type that the chosen branch casts it to, or invoke
     * throws ClassCastException.
     */
    public SwitchComposableLambda(Object content, Object data, Object action, Object stringResolver, Object extra,
            ActionHandler handler, int kind) {
        this.kind = kind;
        this.content = content;
        this.data = data;
        this.action = action;
        this.stringResolver = stringResolver;
        this.extra = extra;
        this.handler = handler;
    }

    /**
     * Builds the station card. The stations list goes into content and the close callback into
     * action.
     */
    public SwitchComposableLambda(Station station, localization.StringResolver strings, functions.ActionCallback onClose,
            functions.ActionCallback onDetails, List stations, Function1 handler) {
        this.kind = 3;
        this.data = station;
        this.stringResolver = strings;
        this.action = onClose;
        this.extra = onDetails;
        this.content = stations;
        this.handler = handler;
    }
}
