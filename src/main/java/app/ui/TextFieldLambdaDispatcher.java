/*
 * Routes a two-argument call to one of many small, unrelated functions, chosen by the index fixed
 * at construction, so one class can stand in for each of them. Indexes 0 to 3 query intrinsic
 * sizes; the others filter maps and lists, pick options, build pairs, compare list entries, report
 * errors or render previews with a Composer. Any index that is not listed falls to the default
 * preview. Each branch casts its arguments to the types it expects, so a caller must pass
 * arguments that match the index or get a ClassCastException.
 */
package app.ui;

import android.content.Context;

import app.serialization.ElementSupplier;

import collections.SetUnion;

import app.camera.internal.CameraCompatWrapper;

import kotlin.Pair;
import kotlin.Unit;

import crash.CrashReporter;

import entries.ActionEntry;
import entries.FooterEntry;
import entries.ListEntry;

import app.otp.FieldIdentifier;

import app.payment2.MarkerHelper;
import helpers.VehicleCollector;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import localization.LocalizedStringLookup;

import measure.IntrinsicMeasurable;

import previews.PreviewScreens;

import app.request.RequestDefaults;

import androidx.compose.runtime.Composer;
import runtime.Updater;

import saveable.SaveScope;

import screens.ErrorScreens;
import app.ride.routes.RideScreens;

import app.intercom.compose.GateState;
import app.intercom.compose.SheetState;
import app.intercom.compose.StateController;

public final class TextFieldLambdaDispatcher implements functions.EffectBlock {
    /**
     * Selects the branch in invoke and never changes after construction.
     */
    public final int index;

    public TextFieldLambdaDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (index) {
            case 0:
                // Indexes 0 to 3 forward to the matching intrinsic query on first, passing second
                // unchanged as that query's Integer argument.
                return ((IntrinsicMeasurable) first).minIntrinsicWidth((Integer) second);
            case 1:
                return ((IntrinsicMeasurable) first).maxIntrinsicWidth((Integer) second);
            case 2:
                return ((IntrinsicMeasurable) first).minIntrinsicHeight((Integer) second);
            case 3:
                return ((IntrinsicMeasurable) first).maxIntrinsicHeight((Integer) second);
            case 4: {
                ((Integer) first).intValue();
                ranges.ColorRange colorRange = (ranges.ColorRange) second;
                return colorRange.start + "-" + colorRange.end;
            }
            case 5: {
                // Filters options against RequestDefaults.defaults and passes the result to
                // select, together with an ElementSupplier built over the unfiltered list with 0;
                // case 6 differs only by building it with 1.
                scopes.SelectionScope scope = (scopes.SelectionScope) first;
                List<app.serialization.Codec> options = (List<app.serialization.Codec>) second;
                return VehicleCollector.select(scope,
                        VehicleCollector.filter(RequestDefaults.defaults, options, true),
                        new ElementSupplier(options, 0));
            }
            case 6: {
                scopes.SelectionScope scope = (scopes.SelectionScope) first;
                List<app.serialization.Codec> options = (List<app.serialization.Codec>) second;
                app.serialization.Codec sessionOption = VehicleCollector.select(scope,
                        VehicleCollector.filter(RequestDefaults.defaults, options, true),
                        new ElementSupplier(options, 1));
                // A null selection stays null; any other selection is wrapped by
                // MarkerHelper.wrap.
                return sessionOption != null
                        ? MarkerHelper.wrap(sessionOption)
                        : null;
            }
            case 7: {
                providers.ProviderInfo provider = (providers.ProviderInfo) first;
                rules.SmartRules smartRules = (rules.SmartRules) second;
                // Only smartRules decides the result: its active flag, or false when smartRules is
                // null.
                return smartRules != null ? smartRules.active : false;
            }
            case 8: {
                List<?> options = (List<?>) first;
                rules.SmartRules smartRules = (rules.SmartRules) second;
                // Result trace: null rules or an empty list give false, and two or more options
                // give allowMultiple. Exactly one option gives true only when both allowSingle and
                // allowMultiple are true; for example, one option with allowSingle true and
                // allowMultiple false gives false.
                boolean result = false;
                if (smartRules != null) {
                    int count = options.size();
                    if (count != 0) {
                        result = smartRules.allowMultiple;
                        if (count == 1) {
                            if (!smartRules.allowSingle || !result) result = false;
                        }
                    }
                }
                return result;
            }
            case 9: {
                providers.ProviderInfo provider = (providers.ProviderInfo) first;
                rules.ChatRepository repo = (rules.ChatRepository) second;
                // Returns provider.details only when repo, its safety settings and provider are
                // all non-null and safety is enabled; every other combination returns null.
                if (repo == null) return null;
                rules.SafetySettings safety = repo.safety;
                if (safety == null || !safety.enabled) return null;
                if (provider != null) {
                    return provider.details;
                }
                return null;
            }
            case 10: {
                Map<Object, Object> aMap = (Map<Object, Object>) first;
                Set<Object> excludeKeys = (Set<Object>) second;
                // Copies every entry whose key is not excluded into a LinkedHashMap, keeping the
                // source iteration order; for example, {a=1, b=2, c=3} without {b} gives {a=1,
                // c=3}. Case 11 does the same.
                Map<Object, Object> result = new LinkedHashMap();
                for (Map.Entry<Object, Object> entry : aMap.entrySet()) {
                    Object key = entry.getKey();
                    if (!excludeKeys.contains(key)) {
                        result.put(key, entry.getValue());
                    }
                }
                return result;
            }
            case 11: {
                Map<Object, Object> bMap = (Map<Object, Object>) first;
                Set<Object> excludeKeys = (Set<Object>) second;
                Map<Object, Object> result = new LinkedHashMap();
                for (Map.Entry<Object, Object> entry : bMap.entrySet()) {
                    Object key = entry.getKey();
                    if (!excludeKeys.contains(key)) {
                        result.put(key, entry.getValue());
                    }
                }
                return result;
            }
            case 12: {
                // last entry of the list that is not in the set
                Set<Object> excludeKeys = (Set<Object>) first;
                List<FieldIdentifier> searchKeys = (List<FieldIdentifier>) second;
                FieldIdentifier lastMatch = null;
                // The iterator starts past the end, so previous walks backwards from the last
                // element; for example, [x, y, z] with z excluded returns y. An empty list, or one
                // whose entries are all excluded, returns null.
                ListIterator<FieldIdentifier> iterator = searchKeys.listIterator(searchKeys.size());
                while (iterator.hasPrevious()) {
                    FieldIdentifier key = iterator.previous();
                    if (excludeKeys.contains(key)) {
                        continue;
                    }
                    lastMatch = key;
                    break;
                }
                return lastMatch;
            }
            case 13: {
                addressable.AddressableItem itemAddressableItem = (addressable.AddressableItem) first;
                Boolean andMoveToFront = (Boolean) second;
                // Pairs the item with the Boolean in argument order.
                return new Pair(itemAddressableItem, andMoveToFront);
            }
            case 14: {
                String tag = (String) first;
                Throwable t = (Throwable) second;
                // Both arguments are accepted and dropped, and the call only returns Unit.
                return Unit.INSTANCE;
            }
            case 15: {
                Exception throwable = (Exception) first;
                Context context = (Context) second;
                reporting.ErrorReporter.shared.getClass();
                // Cameras are closed through CameraCompatWrapper before the throwable is recorded
                // with the crash reporter.
                CameraCompatWrapper.closeAll();
                CrashReporter.get().record(throwable);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer paywallUI = (Composer) first;
                ((Integer) second).getClass();
                // Cases 16 to 18 each render one paywall preview from LocalizedStringLookup, with
                // flags from Updater.adjustFlags(1); the Integer argument is only type-checked.
                LocalizedStringLookup.paywallPreview(paywallUI, Updater.adjustFlags(1));
                return Unit.INSTANCE;
            }
            case 17: {
                Composer paywallUI = (Composer) first;
                ((Integer) second).getClass();
                LocalizedStringLookup.paywallPreviewCompact(paywallUI, Updater.adjustFlags(1));
                return Unit.INSTANCE;
            }
            case 18: {
                Composer paywallUI = (Composer) first;
                ((Integer) second).getClass();
                LocalizedStringLookup.paywallPreviewDetailed(paywallUI, Updater.adjustFlags(1));
                return Unit.INSTANCE;
            }
            case 19: {
                Set<Object> os = (Set<Object>) first;
                Set<Object> bSet = (Set<Object>) second;
                // Passes bSet, the second argument, as the first operand and os as the second,
                // which reverses the order in which invoke received them.
                return SetUnion.union(bSet, (Iterable<Object>) os);
            }
            case 20: {
                // last entry of the list that is not in the set
                Set<Object> excludeKeys = (Set<Object>) first;
                // Same backward search as case 12.
                List<FieldIdentifier> searchKeys = (List<FieldIdentifier>) second;
                FieldIdentifier lastMatch = null;
                ListIterator<FieldIdentifier> iterator = searchKeys.listIterator(searchKeys.size());
                while (iterator.hasPrevious()) {
                    FieldIdentifier key = iterator.previous();
                    if (excludeKeys.contains(key)) {
                        continue;
                    }
                    lastMatch = key;
                    break;
                }
                return lastMatch;
            }
            case 21: {
                ListEntry order1 = (ListEntry) first;
                ListEntry order2 = (ListEntry) second;
                boolean first2;
                // Orders FooterEntry and ActionEntry after all other entries. A plain entry before
                // a footer or action gives -1, and a footer or action before a plain entry gives
                // 1. Two plain entries, or two footer-or-action entries, give 0, following the
                // Comparator sign convention.
                if (!(order1 instanceof FooterEntry) && !(order1 instanceof ActionEntry)) {
                    first2 = order2 instanceof FooterEntry || order2 instanceof ActionEntry;
                    return (first2 ? -1 : 0);
                }
                return (order2 instanceof FooterEntry || order2 instanceof ActionEntry) ? 0 : 1;
            }
            case 22: {
                Composer lowOccurrence = (Composer) first;
                ((Integer) second).getClass();
                // Cases 22 to 25 render previews from PreviewScreens and RideScreens the same way
                // as the paywall cases.
                PreviewScreens.lowOccurrencePreview(lowOccurrence, Updater.adjustFlags(1));
                return Unit.INSTANCE;
            }
            case 23: {
                Composer giftingLanding = (Composer) first;
                ((Integer) second).getClass();
                PreviewScreens.giftingLandingPreview(giftingLanding, Updater.adjustFlags(1));
                return Unit.INSTANCE;
            }
            case 24: {
                Composer preference = (Composer) first;
                ((Integer) second).getClass();
                PreviewScreens.preferencePreview(preference, Updater.adjustFlags(1));
                return Unit.INSTANCE;
            }
            case 25: {
                Composer empty = (Composer) first;
                ((Integer) second).getClass();
                RideScreens.emptyPreview(empty, Updater.adjustFlags(1));
                return Unit.INSTANCE;
            }
            case 26: {
                SaveScope queueState = (SaveScope) first;
                StateController content = (StateController) second;
                // Reads the current value held by the controller's state and casts it to
                // GateState, which throws if it holds another type.
                return (GateState) content.state.current.getValue();
            }
            case 27: {
                SaveScope queueState = (SaveScope) first;
                SheetState content = (SheetState) second;
                // Returns whatever snapshot produces for the sheet state.
                return content.snapshot();
            }
            default: {
                // Any index that is not listed, including 28 and above, renders the error preview.
                Composer errorState = (Composer) first;
                ((Integer) second).getClass();
                ErrorScreens.errorPreview(errorState, Updater.adjustFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the same dispatcher as the one-argument constructor; the first argument is discarded.
     */
    public TextFieldLambdaDispatcher(int ignored, int index) {
        this.index = index;
    }
}
