/*
 * Runs one of twenty-nine single-argument behaviours chosen by the index given at construction,
 * plus a focus-clearing default: accessibility semantics setters, navigation enter and exit
 * transitions mostly keyed on routes, SQLite row readers, a LinkViewModel factory built from
 * creation extras, state flows merged across form elements, string wrappers and country labels.
 * Each case casts the untyped argument to the type it expects, so callers must pass that type for
 * the chosen index. Cases that only act on the argument return Unit, and the rest return the
 * value, transition or flow they build.
 */
package address;

import android.app.Application;
import android.webkit.WebView;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableState;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.sqlite.SQLiteStatement;

import app.di.ModeHolder;

import com.stripe.android.core.model.Country;
import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.uicore.elements.FieldError;
import com.stripe.android.uicore.elements.SectionFieldElement;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.serialization.json.JsonBuilder;

import common.ValueWrapper;

import injection.LinkComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import link.ArgsProvider;
import link.LinkSettings;
import link.LinkViewModel;
import link.MissingArgsException;
import link.NativeLinkArgs;

import messages.ChatMessage;

import store.LocalStore;

import support.StateFlows;
import support.TextConverter;
import support.Transitions;

// Bundles many small single-argument callbacks, selected by index
public final class ScreenHandler
implements Function1 {
    /**
     * Fixed at construction; 0 to 28 select a case, and any other value, negatives included, falls
     * to the default.
     */
    public final int index;

    public ScreenHandler(int n) {
        this.index = n;
    }

    /**
     * A mismatched argument fails with ClassCastException at the chosen case's cast; only cases 19
     * and 20 test the argument for null.
     */
    @Override
    public final Object invoke(Object object) {
        // Stands in for the element results when cases 22 to 25 get an empty list, so the same
        // reduction yields their constant value.
        List emptyList = CollectionsKt.emptyList();
        // Returned by the cases that produce no value of their own.
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // Converts the string before wrapping it; case 26 wraps the raw string unchanged.
                return ValueWrapper.wrap(TextConverter.convert((String) object));
            // Lets the JSON decoder skip input keys with no matching property instead of failing
            // on them.
            case 1:
                ((JsonBuilder) object).setIgnoreUnknownKeys(true);
                return unit;
            case 2: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) object;
                // Marks the node as a traversal group so accessibility focus visits its children
                // together before moving past it.
                SemanticsPropertiesKt.setTraversalGroup(receiver, true);
                return unit;
            }
            case 3: {
                AnimatedContentTransitionScope<NavBackStackEntry> scope = (AnimatedContentTransitionScope<NavBackStackEntry>) object;
                // If the route of the screen it goes to is the phone confirmation, country, web view or
                // alternative registration route, this slides out with 4. The scan ID route keeps
                // this screen until the transitions finish, and any other route gets null.
                String destination = scope.getTargetState().getDestination().getRoute();
                // Intrinsics.areEqual tolerates null, so a destination without a route matches
                // nothing and gets null. Example: target chooseCountryRoute yields slideOut(scope,
                // 4), while target scanIdRoute keeps this screen until transitions end.
                return !Intrinsics.areEqual(destination, "phoneConfirmationRoute/{argumentPlaceholder}")
                        && !Intrinsics.areEqual(destination, "chooseCountryRoute") && !Intrinsics.areEqual(destination, "webViewRoute/{argumentPlaceholder}")
                        && !Intrinsics.areEqual(destination, "alternativeRegistration/{argumentPlaceholder}")
                        ? Intrinsics.areEqual(destination, "scanIdRoute") ? ExitTransition.Companion.getKeepUntilTransitionsFinished$animation() : null : Transitions.slideOut(scope, 4);
            }
            case 4: {
                AnimatedContentTransitionScope<NavBackStackEntry> scope = (AnimatedContentTransitionScope<NavBackStackEntry>) object;
                // Same route rules as case 3, but for the screen it comes back from, with slideIn
                // using 5 and no transition for scan ID.
                String destination = scope.getInitialState().getDestination().getRoute();
                // The initial state decides here, not the target: returning from
                // webViewRoute/{argumentPlaceholder} yields slideIn(scope, 5), and returning from
                // an unlisted route yields null.
                return !Intrinsics.areEqual(destination, "phoneConfirmationRoute/{argumentPlaceholder}")
                        && !Intrinsics.areEqual(destination, "chooseCountryRoute") && !Intrinsics.areEqual(destination, "webViewRoute/{argumentPlaceholder}")
                        && !Intrinsics.areEqual(destination, "alternativeRegistration/{argumentPlaceholder}")
                        ? Intrinsics.areEqual(destination, "scanIdRoute") ? EnterTransition.Companion.getNone() : null : Transitions.slideIn(scope, 5);
            }
            case 5: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) object;
                // Cases 5, 6 and 7 differ only in the toggleable state they set.
                ToggleableState value = ToggleableState.Indeterminate;
                // Indeterminate reports a partly checked control to accessibility services.
                SemanticsPropertiesKt.setToggleableState(receiver, value);
                return unit;
            }
            case 6: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) object;
                ToggleableState value = ToggleableState.Off;
                SemanticsPropertiesKt.setToggleableState(receiver, value);
                return unit;
            }
            case 7: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) object;
                ToggleableState value = ToggleableState.On;
                SemanticsPropertiesKt.setToggleableState(receiver, value);
                return unit;
            }
            case 8:
                // Same fixed label as case 15, read by screen readers for this node.
                SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) object, "Continue registration");
                return unit;
            // Destroys the web view, after which it must not be used again.
            case 9:
                ((WebView) object).destroy();
                return unit;
            case 10: {
                Object scope = object;
                return unit;
            }
            case 11:
                // Slides in with 4 on every call, whatever the route.
                return Transitions.slideIn((AnimatedContentTransitionScope<NavBackStackEntry>) object, 4);
            case 12: {
                AnimatedContentTransitionScope<NavBackStackEntry> scope = (AnimatedContentTransitionScope<NavBackStackEntry>) object;
                String destination = scope.getTargetState().getDestination().getRoute();
                // Narrower than case 3: only the country and web view routes slide out with 4, so
                // phone confirmation and alternative registration targets get null here.
                return !Intrinsics.areEqual(destination, "chooseCountryRoute") && !Intrinsics.areEqual(destination, "webViewRoute/{argumentPlaceholder}")
                        ? Intrinsics.areEqual(destination, "scanIdRoute") ? ExitTransition.Companion.getKeepUntilTransitionsFinished$animation() : null : Transitions.slideOut(scope, 4);
            }
            case 13: {
                AnimatedContentTransitionScope<NavBackStackEntry> scope = (AnimatedContentTransitionScope<NavBackStackEntry>) object;
                String destination = scope.getInitialState().getDestination().getRoute();
                // Mirror of case 12 on the initial state: country or web view slide in with 5,
                // scan ID gets no enter transition, and other routes get null.
                return !Intrinsics.areEqual(destination, "chooseCountryRoute") && !Intrinsics.areEqual(destination, "webViewRoute/{argumentPlaceholder}")
                        ? Intrinsics.areEqual(destination, "scanIdRoute") ? EnterTransition.Companion.getNone() : null : Transitions.slideIn(scope, 5);
            }
            case 14:
                // Slides out with 5 on every call, whatever the route.
                return Transitions.slideOut((AnimatedContentTransitionScope<NavBackStackEntry>) object, 5);
            case 15:
                SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) object, "Continue registration");
                return unit;
            case 16:
                // Returns step's result as a Boolean, true when a row is ready to read.
                return ((SQLiteStatement) object).step();
            case 17: {
                SQLiteStatement statement = (SQLiteStatement) object;
                // A LinkedHashSet drops repeats and keeps first-seen order, so rows 3, 1, 3 give
                // {3, 1}.
                java.util.Set<Integer> values = new java.util.LinkedHashSet<>();
                // Reads column 0 of each row as an int until step returns false, so no rows gives an
                // empty collection.
                while (statement.step()) {
                    // The int cast keeps only the low 32 bits, so a stored 4294967297 becomes 1.
                    values.add((int) statement.getLong(0));
                }
                return values;
            }
            case 18: {
                CreationExtras extras = (CreationExtras) object;
                // The handle comes from the extras, so the args must be saved under
                // native_link_args before this view model is requested.
                SavedStateHandle savedStateHandle = SavedStateHandleSupport.createSavedStateHandle(extras);
                // Read from the standard factory key and passed to the component twice.
                Application application = (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
                NativeLinkArgs args = (NativeLinkArgs) savedStateHandle.get("native_link_args");
                // Missing args stop creation here rather than building a component around null
                // values.
                if (args == null) {
                    throw new MissingArgsException("NativeLinkArgs not found");
                }
                LinkConfiguration configuration = args.configuration;
                // Two providers over the same args, told apart only by index 0 and 1.
                ArgsProvider firstProvider = new ArgsProvider(args, 0);
                ArgsProvider secondProvider = new ArgsProvider(args, 1);
                String identifier = args.identifier;
                Boolean enabled = args.enabled;
                LinkSettings settings = args.settings;
                // A new component is built on each call, and the view model comes from its
                // provider.
                return (LinkViewModel) new LinkComponent(configuration, firstProvider, secondProvider, identifier, application, savedStateHandle, application, enabled, settings, args.extras).viewModelProvider.get();
            }
            case 19: {
                ModeHolder holder = (ModeHolder) object;
                StateFlow flow;
                // Holder, store and flow may each be null; any missing link gives a state flow
                // holding null, so callers get a flow either way.
                if (holder != null) {
                    LocalStore store = holder.getStore();
                    if (store != null) {
                        flow = store.rentActionFlow;
                        if (flow != null) {
                            return flow;
                        }
                    }
                }
                flow = StateFlows.stateOf(null);
                return flow;
            }
            case 20: {
                ChatMessage message = (ChatMessage) object;
                // A null message yields null rather than throwing.
                return message != null ? message.content : null;
            }
            case 21: {
                HttpsURLConnection connection = (HttpsURLConnection) object;
                return unit;
            }
            case 22: {
                Iterable iterable = (Iterable) (List) object;
                // Capacity is the input's size when it is a collection, otherwise 10.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                // Each element's error flow is combined: the first error stands for all.
                for (SectionFieldElement element : (Iterable<SectionFieldElement>) iterable) {
                    list.add(element.sectionFieldErrorController().getError());
                }
                StateFlow flow;
                // With no elements there is nothing to combine, so a constant flow of null is
                // used.
                if (list.isEmpty()) {
                    flow = StateFlows.stateOf((FieldError) CollectionsKt.firstOrNull(CollectionsKt.filterNotNull(emptyList)));
                } else {
                    // Example: current errors [null, E1, E2] give E1, and all null gives null.
                    flow = StateFlows.combine(list, errors -> CollectionsKt.firstOrNull(CollectionsKt.filterNotNull((List) errors)));
                }
                return flow;
            }
            case 23: {
                // Cases 23 and 24 flatten the same values flows of two kinds of element. Case 25
                // flattens the text field identifiers instead.
                Iterable iterable = (Iterable) (List) object;
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (SectionFieldElement element : (Iterable<SectionFieldElement>) iterable) {
                    list.add(element.getFormFieldValueFlow());
                }
                StateFlow flow;
                // No elements gives a constant flow of an empty list.
                if (list.isEmpty()) {
                    flow = StateFlows.stateOf(CollectionsKt.flatten((Iterable) CollectionsKt.toList(emptyList)));
                } else {
                    // Element order is kept: values [[a, b], [], [c]] flatten to [a, b, c].
                    flow = StateFlows.combine(list, lists -> CollectionsKt.flatten((List) lists));
                }
                return flow;
            }
            case 24: {
                Iterable iterable = (Iterable) (List) object;
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (SectionFieldElement element : (Iterable<SectionFieldElement>) iterable) {
                    list.add(element.getFormFieldValueFlow());
                }
                StateFlow flow;
                // Same empty fallback and in-order flattening as case 23.
                if (list.isEmpty()) {
                    flow = StateFlows.stateOf(CollectionsKt.flatten((Iterable) CollectionsKt.toList(emptyList)));
                } else {
                    flow = StateFlows.combine(list, lists -> CollectionsKt.flatten((List) lists));
                }
                return flow;
            }
            case 25: {
                Iterable iterable = (Iterable) (List) object;
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (SectionFieldElement element : (Iterable<SectionFieldElement>) iterable) {
                    // An element whose identifier list is empty adds nothing to the flattened
                    // result.
                    list.add(element.getTextFieldIdentifiers());
                }
                StateFlow flow;
                if (list.isEmpty()) {
                    flow = StateFlows.stateOf(CollectionsKt.flatten((Iterable) CollectionsKt.toList(emptyList)));
                } else {
                    flow = StateFlows.combine(list, lists -> CollectionsKt.flatten((List) lists));
                }
                return flow;
            }
            case 26:
                return ValueWrapper.wrap((String) object);
            case 27:
                // Name alone; case 28 puts a flag and a space before it.
                return ((Country) object).getName();
            case 28: {
                Country item = (Country) object;
                String code = item.getCode().getValue();
                String flag;
                // Codes not exactly two characters long, such as three letters or an empty string,
                // get a fixed fallback symbol instead of a flag.
                if (code.length() != 2) {
                    flag = "\ud83c\udf10";
                } else {
                    // Shift each letter of the two-letter code into the regional indicator range
                    int first = Character.codePointAt(code, 0) - -127397;
                    int second = Character.codePointAt(code, 1) - -127397;
                    // Each shifted code point is above 0xFFFF, so it becomes a two-char surrogate
                    // pair and the joined flag is four chars long.
                    char[] firstChars = Character.toChars(first);
                    char[] secondChars = Character.toChars(second);
                    int firstLength = firstChars.length;
                    int secondLength = secondChars.length;
                    char[] combined = Arrays.copyOf(firstChars, firstLength + secondLength);
                    System.arraycopy(secondChars, 0, combined, firstLength, secondLength);
                    flag = new String(combined);
                }
                // Example: code US with name United States gives the two indicator letters, a
                // space, then United States.
                return new StringBuilder(flag).append(" ").append(item.getName()).toString();
            }
            // Any index outside 0 to 28 clears focus without forcing it, so the argument must be a
            // FocusManager.
            default:
                ((FocusManager) object).clearFocus(false);
                return unit;
        }
    }
}
