/*
 * Packs the arguments for one of four composable calls into a single restartable block and replays
 * them when the block is invoked with a Composer. Each constructor sets a fixed kind from 0 to 3
 * and stores its arguments in shared untyped slots. The field a value lands in depends on the
 * constructor, not on the field's name. invoke switches on kind, casts each slot back to the type
 * that constructor stored, and calls the matching screen function.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;
import runtime.ComposerKt;

import kotlin.Unit;

import layout.Modifier2;

import app.media.MediaItem;
import app.otp.AddressFieldHolder;
import app.otp.FieldLayout;
import app.jallerix.JallerixState;
import app.payment.ui2.PaymentListContent;
import app.payment2.PaymentStatusUi;
import app.ride.routes.RoutesUi;
import app.ui.focus.QuestionStyle;

import functions.ActionCallback;
import functions.EffectBlock;

import java.util.List;

import kotlin.jvm.functions.Function1;

import data.ScreenActions;
import data.SessionDataSource;

import scrolling.ItemListState;

public final class ComposableSection implements EffectBlock {
    /**
     * Generic slots. The type each one holds differs per kind, so a slot may only be cast back as
     * its own constructor filled it.
     */
    public final Object colors;
    public final Object contentDescription;
    /**
     * Set only by the constructors, to 0, 1, 2 or 3. It selects the branch in invoke.
     */
    public final int kind;
    /**
     * Holds the caller's change flags for kinds 0 to 2. For kind 3 it holds an ordinary int
     * argument of routeField.
     */
    public final int changed;
    public final Object modifier;
    public final boolean enabled;
    public final boolean selected;
    public final Object title;
    public final Object subtitle;
    public final Object icon;
    public final Object onClick;

    @Override // functions.EffectBlock
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is a change-flags number. It is read and then discarded in every
        // branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Modifier2 modifier2 = (Modifier2) this.modifier;
                boolean z = this.enabled;
                boolean z2 = this.selected;
                String str = (String) this.title;
                String str2 = (String) this.subtitle;
                IconSpec iconSpec = (IconSpec) this.icon;
                SessionDataSource sessionDataSource = (SessionDataSource) this.contentDescription;
                ScreenActions screenActions = (ScreenActions) this.colors;
                int i = this.changed;
                // ORing in 1 sets the low change bit, so the callee recomposes instead of reusing
                // its last result.
                ScreenContent.accountRow(modifier2, z, z2, str, str2, iconSpec, sessionDataSource, screenActions, (ActionCallback) this.onClick, composer, ComposerKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.changed | 1);
                ItemListState itemListState = (ItemListState) this.colors;
                Modifier2 modifier22 = (Modifier2) this.modifier;
                boolean z3 = this.enabled;
                Function1 function1 = (Function1) this.contentDescription;
                Function1 function12 = (Function1) this.icon;
                ActionCallback actionCallback = (ActionCallback) this.onClick;
                JallerixState jallerixState = (JallerixState) this.subtitle;
                List list = (List) this.title;
                // In kind 1, title holds the list, subtitle the JallerixState and colors the
                // ItemListState. The two Function1 values reach paymentList in constructor order:
                // icon first, then contentDescription.
                PaymentListContent.paymentList(list, jallerixState, z3, this.selected, actionCallback, function12, function1, modifier22, itemListState, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                boolean z4 = this.enabled;
                boolean z5 = this.selected;
                ActionCallback actionCallback2 = (ActionCallback) this.colors;
                // In kind 2, modifier holds a Function1 and colors holds the second callback.
                // statusContent receives that callback after onClick.
                PaymentStatusUi.statusContent(z4, z5, (Function1) this.modifier, (String) this.title, (String) this.subtitle, (String) this.icon, (String) this.contentDescription, (ActionCallback) this.onClick, actionCallback2, composer3, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Reached for kind 3, and for any other kind value, though the constructors only
            // produce 0 to 3.
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                FieldLayout fieldLayout = (FieldLayout) this.onClick;
                boolean z6 = this.enabled;
                String str3 = (String) this.title;
                MediaItem mediaItem = (MediaItem) this.icon;
                AddressFieldHolder addressFieldHolder = (AddressFieldHolder) this.contentDescription;
                QuestionStyle questionStyle = (QuestionStyle) this.colors;
                Modifier2 modifier23 = (Modifier2) this.modifier;
                boolean z7 = this.selected;
                int i2 = this.changed;
                // Here changed travels as a plain argument in fifth position, and the flags word
                // passed last is built from 1 alone.
                RoutesUi.routeField(str3, z6, mediaItem, addressFieldHolder, i2, questionStyle, modifier23, z7, fieldLayout, (String) this.subtitle, composer4, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 stores the icon in icon, the session source in contentDescription and the actions in
     * colors, for accountRow.
     */
    public ComposableSection(Modifier2 modifier2, boolean z, boolean z2, String str, String str2, IconSpec iconSpec, SessionDataSource sessionDataSource, ScreenActions screenActions, ActionCallback actionCallback, int i) {
        this.kind = 0;
        this.modifier = modifier2;
        this.enabled = z;
        this.selected = z2;
        this.title = str;
        this.subtitle = str2;
        this.icon = iconSpec;
        this.contentDescription = sessionDataSource;
        this.colors = screenActions;
        this.onClick = actionCallback;
        this.changed = i;
    }

    /**
     * Kind 1. title, subtitle and colors hold a List, a JallerixState and an ItemListState rather
     * than text and styling.
     */
    public ComposableSection(List list, JallerixState jallerixState, boolean z, boolean z2, ActionCallback actionCallback, Function1 function1, Function1 function12, Modifier2 modifier2, ItemListState itemListState, int i) {
        this.kind = 1;
        this.title = list;
        this.subtitle = jallerixState;
        this.enabled = z;
        this.selected = z2;
        this.onClick = actionCallback;
        this.icon = function1;
        this.contentDescription = function12;
        this.modifier = modifier2;
        this.colors = itemListState;
        this.changed = i;
    }

    /**
     * Kind 2. All four text arguments go to title, subtitle, icon and contentDescription in order,
     * and are read back in that same order.
     */
    public ComposableSection(boolean z, boolean z2, Function1 function1, String str, String str2, String str3, String str4, ActionCallback actionCallback, ActionCallback actionCallback2, int i) {
        this.kind = 2;
        this.enabled = z;
        this.selected = z2;
        this.modifier = function1;
        this.title = str;
        this.subtitle = str2;
        this.icon = str3;
        this.contentDescription = str4;
        this.onClick = actionCallback;
        this.colors = actionCallback2;
        this.changed = i;
    }

    /**
     * Kind 3. The first int is a routeField argument and is kept in changed. The trailing int i2
     * is not stored.
     */
    public ComposableSection(String str, boolean z, MediaItem mediaItem, AddressFieldHolder addressFieldHolder, int i, QuestionStyle questionStyle, Modifier2 modifier2, boolean z2, FieldLayout fieldLayout, String str2, int i2) {
        this.kind = 3;
        this.title = str;
        this.enabled = z;
        this.icon = mediaItem;
        this.contentDescription = addressFieldHolder;
        this.changed = i;
        this.colors = questionStyle;
        this.modifier = modifier2;
        this.selected = z2;
        this.onClick = fieldLayout;
        this.subtitle = str2;
    }
}
