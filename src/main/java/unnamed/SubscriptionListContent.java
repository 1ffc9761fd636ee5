/*
 * Renders one of two composable bodies, chosen by kind: the subscription area picker or the
 * payment form. Each body first checks the changed flags and skips all work when the composer is
 * skipping. Otherwise it builds its inputs inside replace groups and remembers them, so a list or
 * callback is rebuilt only when a value it captures changes. The area body turns the response's
 * areas into id/name pairs, a select handler and a launch action for
 * SubscriptionAreaPicker.picker. The payment body builds a pay action and passes it with the
 * stored state and back callback to PaymentForm.form.
 */
package unnamed;

import material.ClientState;

import runtime.EmptyState2;

import collections.EmptyList;

import payment.PaymentState;
import payment.ActionLambda;

import layout.ItemScope;
import layout.LayoutScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import core.Unit;

import tormevan.rider.data.subscription.Area;
import tormevan.rider.data.subscription.SubscriptionsResponse;

import helpers.PaymentForm;
import app.payment2.SubscriptionAreaPicker;

/**
 * Two content bodies that share untyped slots. Kind 0, the area picker, reads onSelected as
 * SubscriptionsResponse, response as CoroutineScope and navigator as ClientState. Kind 1, the
 * payment form, reads onSelected as PaymentState, response as the back callback and navigator as
 * JallerixData.
 */
public final class SubscriptionListContent implements functions.ComposableContent {
    /**
     * Set only by the constructors, to 0 or 1. Invoke treats every value other than 0 as the
     * payment body.
     */
    public final int kind;
    public final Object onSelected;
    public final Object response;
    /**
     * Shared by both bodies. Kind 0 captures it in the select handler and kind 1 captures it in
     * the pay action.
     */
    public final Function1 callback;
    public final Object navigator;

    /**
     * Builds the area picker body. Its invoke reads the scope and client state back from the
     * response and navigator slots.
     */
    public SubscriptionListContent(SubscriptionsResponse subscriptionsResponse, CoroutineScope coroutineScope, ClientState clientState, Function1 callback) {
        this.kind = 0;
        this.onSelected = subscriptionsResponse;
        this.response = coroutineScope;
        this.navigator = clientState;
        this.callback = callback;
    }

    /**
     * Builds the payment form body. The argument order differs from the field order: the data
     * object is last but lands in navigator.
     */
    public SubscriptionListContent(PaymentState paymentState, functions.ActionCallback onBack, Function1 callback, jallerix.JallerixData jallerixData) {
        this.kind = 1;
        this.onSelected = paymentState;
        this.response = onBack;
        this.callback = callback;
        this.navigator = jallerixData;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                LayoutScope layoutScope = (LayoutScope) object;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object2;
                androidx.compose.runtime.ComposerImpl composerImpl;
                // The skip needs bit 0x10 set and bit 0x1 clear. For example, flags 16 give 16 &
                // 0x11 = 16 and may skip, while flags 17 give 17 and always recompose.
                if ((((Number) object3).intValue() & 0x11) == 16 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    SubscriptionsResponse subscriptionsResponse = (SubscriptionsResponse) this.onSelected;
                    // A null response yields null areas, and that null is still used as the
                    // remember key below.
                    List areas = subscriptionsResponse != null ? subscriptionsResponse.areas : null;
                    androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl2.startReplaceGroup(5004770);
                    boolean changedAreas = composerImpl2.changed(areas);
                    Object object4 = composerImpl2.rememberedValue();
                    EmptyState2 empty = runtime.Composers.empty;
                    // Recomputes when the areas key changed or on the first composition, when the
                    // slot still holds the empty sentinel.
                    if (changedAreas || object4 == empty) {
                        List responseAreas;
                        if (subscriptionsResponse != null && (responseAreas = subscriptionsResponse.areas) != null) {
                            Iterable iterable = (Iterable) responseAreas;
                            ArrayList list = new ArrayList<>(collections.CollectionUtils.collectionSizeOrDefault(iterable, 10));
                            for (Area area : (Iterable<Area>) iterable) {
                                // Each area becomes a Pair of its boxed id and its name, so an
                                // area with id 3 turns into (3, name).
                                list.add(new kotlin.Pair(Integer.valueOf(area.id), area.name));
                            }
                            object4 = list;
                        } else {
                            // A null response or a null area list gives the empty list, so the
                            // picker always receives a list and never null.
                            object4 = EmptyList.instance;
                        }
                        composerImpl2.updateRememberedValue(object4);
                    }
                    List list2 = (List) object4;
                    composerImpl2.endGroup(false);
                    composerImpl2.startReplaceGroup(-1746271574);
                    CoroutineScope coroutineScope = (CoroutineScope) this.response;
                    boolean changedScope = composerImpl2.changedInstance(coroutineScope);
                    ClientState clientState = (ClientState) this.navigator;
                    boolean changedState = changedScope | composerImpl2.changed(clientState);
                    Function1 callback = this.callback;
                    // The three change checks are ORed, so a new scope, client state or callback
                    // each rebuilds the select handler.
                    boolean changedAll = changedState | composerImpl2.changed(callback);
                    Object object5 = composerImpl2.rememberedValue();
                    if (changedAll || object5 == empty) {
                        // The select handler captures the scope, the callback and the client
                        // state, which lets a selection act on all three.
                        object5 = new callbacks.Lambda(coroutineScope, callback, clientState, 12);
                        composerImpl2.updateRememberedValue(object5);
                    }
                    Function1 function = (Function1) object5;
                    composerImpl2.endGroup(false);
                    composerImpl2.startReplaceGroup(-1633490746);
                    boolean changedLaunch = composerImpl2.changedInstance(coroutineScope) | composerImpl2.changed(clientState);
                    Object object6 = composerImpl2.rememberedValue();
                    if (changedLaunch || object6 == empty) {
                        // Kind 1 makes LaunchAction launch SuspendCallThreeCoroutine with this
                        // client state when invoked. It is rebuilt only when the scope or the
                        // state changes.
                        object6 = new LaunchAction(coroutineScope, clientState, 1);
                        composerImpl2.updateRememberedValue(object6);
                    }
                    functions.ActionCallback launchAction = (functions.ActionCallback) object6;
                    composerImpl2.endGroup(false);
                    // The remembered pairs, the select handler and the launch action are read
                    // after their groups end, so each group stays balanced before the picker
                    // emits.
                    SubscriptionAreaPicker.picker(list2, function, launchAction, composerImpl2, 0);
                }
                Unit unit = Unit.value;
                return unit;
            }
            default: {
                ItemScope itemScope = (ItemScope) object;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object2;
                androidx.compose.runtime.ComposerImpl composerImpl;
                // This is the same skip rule as the area body: flags with 0x10 set and 0x1 clear
                // allow a skipping composer to jump to the group end.
                if ((((Number) object3).intValue() & 0x11) == 16 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl2.startReplaceGroup(-2113840316);
                    Function1 callback = this.callback;
                    boolean changedCallback = composerImpl2.changed(callback);
                    jallerix.JallerixData jallerixData = (jallerix.JallerixData) this.navigator;
                    boolean changedAll = changedCallback | composerImpl2.changedInstance(jallerixData);
                    Object object4 = composerImpl2.rememberedValue();
                    if (changedAll || object4 == runtime.Composers.empty) {
                        // The pay action is keyed on the callback and the jallerix data, so it
                        // always captures the current ones.
                        object4 = new ActionLambda(callback, jallerixData, 1);
                        composerImpl2.updateRememberedValue(object4);
                    }
                    functions.ActionCallback onPay = (functions.ActionCallback) object4;
                    composerImpl2.endGroup(false);
                    // The first argument is fixed at false. The back callback comes from the
                    // response slot and the state from the onSelected slot.
                    PaymentForm.form(false, (PaymentState) this.onSelected, (functions.ActionCallback) this.response, onPay, composerImpl2, 0);
                }
                Unit unit2 = Unit.value;
                return unit2;
            }
        }
    }

}
