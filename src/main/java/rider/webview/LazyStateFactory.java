/*
 * A zero-argument callback that computes one lazily built value per kind, chosen in the
 * constructor. The kinds read web content, lay out a 7-column grid, clear loading flags, build
 * arguments, open settings and localization state flows, fetch a payment, read load progress, call
 * a Callable, look up an item, map labels, build a screen, run field and OTP callbacks, or start a
 * navigation flow. The same instance always runs the same branch.
 */
package rider.webview;

import androidx.lifecycle.ViewModelKt;

import bankaccount.CollectBankAccountArgs;
import basics.UnitResult;
import collectionhelpers.CapacityUtils;
import collectionhelpers.CollectionUtils;
import collectionhelpers.EmptyMapping;
import collectionhelpers.IterableUtils;
import composition.ItemRequest;
import controllers.LocalizationController;
import controllers.NavigationController;
import dispatchers.IoDispatcher;
import fieldstate.FieldStateHolder;
import flowops.TransformedFlow;
import functions.ActionCallback;
import grid.GridState;
import handlers.ErrorHandlerBody;
import items.ItemHandler;
import labels.LabelEntry;
import launching.CoroutineLauncher;
import sending.BatchSender;
import localization.LocalizationFlowBody;
import localization.NavigationFlowBody;
import localization.StringResolver;
import mappers.SettingsMapper;
import observers.ObserverCallback;
import app.otp.LocalizationQuery;
import otp.OtpCallbackHolder;
import app.otp.ParcelableFieldState;
import paymentapi.PaymentRequest;
import payments.PaymentResult;
import payments.PaymentSource;
import app.reaction.ReactionTestViewModel;
import resettable.ResettableViewModel;
import app.rides.map.RentalMapScreens;
import screens.LayoutParams;
import screens.ScreenFactory;
import screens.VehicleSelection;
import settings.SettingsViewModel;
import settingscontrol.SettingsController;
import ui.FlowAwaitKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import ui.ModeState;
import ui.ProducerFlow;
import ui.RetryPolicy;
import ui.StateSource;
import ui.ValueStream;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class LazyStateFactory implements ActionCallback {
    /**
     * Selects the branch in invoke; values 0 to 15 each have a case and any other value falls to
     * the navigation flow in default.
     */
    public final int kind;
    /**
     * Its type depends on kind and is cast in each branch, so a mismatch throws
     * ClassCastException.
     */
    public final Object source;

    public LazyStateFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                // Reads the current web content held by the PhotoUiState.
                return (WebContent) ((PhotoUiState) this.source).content.getValue();
            case 1: {
                GridState gridState;
                gridState = (GridState) this.source;
                Iterable cells = (Iterable) gridState.cells;
                // Each row is padded with empty strings up to this width: 10 cells give rows of 7
                // and 3, and the second row gets 4 padding entries.
                int columnCount = 7;
                List<List<String>> rows = IterableUtils.chunk(cells, columnCount);
                ArrayList<List<String>> paddedRows = new ArrayList<List<String>>(CollectionUtils.sizeHint(rows, 10));
                for (List<String> row : rows) {
                    int pad = columnCount - row.size();
                    // Full rows are added as they are; only short rows are copied before padding,
                    // so the chunked row is not changed.
                    if (pad > 0) {
                        ArrayList<String> list_copy = new ArrayList<String>(row);
						while (true) {
                            if (pad <= 0) {
                                break;
                            } else {
                                String emptyString = "";
                                list_copy.add(emptyString);
                                --pad;
                            }
                        }
                        row = list_copy;
                    }
                    paddedRows.add(row);
                }
                return paddedRows;
            }
            case 2: {
                ResettableViewModel resettableViewModel;
				MutableStateFlow formFieldController;
				resettableViewModel = (ResettableViewModel) this.source;
				formFieldController = resettableViewModel.isLoading;
				formFieldController.getClass();
                boolean defaultValue = false;
                Boolean value = Boolean.valueOf(defaultValue);
                // Writes false to the loading flow through its set method; kind 5 does the same
                // for ReactionTestViewModel.
                formFieldController.set((Object) null, value);
                return UnitResult.INSTANCE;
            }
            case 3:
                // Converts the bank account arguments into their argument form.
                return ((CollectBankAccountArgs) this.source).toArguments();
            case 4: {
                SettingsViewModel settingsViewModel;
                settingsViewModel = (SettingsViewModel) this.source;
                ValueStream settingsStream = settingsViewModel.settings.load();
				// Maps the loaded settings stream into a state flow in the view model's scope,
				// starting at FALSE until the source emits.
				return FlowAwaitKt.stateIn(new ObserverCallback(settingsStream, 10), ViewModelKt.getViewModelScope(settingsViewModel), RetryPolicy.create(2, 5000L), Boolean.FALSE);
            }
            case 5: {
				ReactionTestViewModel reactionTestViewModel = (ReactionTestViewModel) this.source;
                MutableStateFlow formFieldController = reactionTestViewModel.isLoading;
                formFieldController.getClass();
                formFieldController.set((Object) null, Boolean.valueOf(false));
                return UnitResult.INSTANCE;
            }
            case 6: {
                PaymentSource scope;
                PaymentRequest response;
                scope = (PaymentSource) this.source;
                // Fetches the payment with the source's own id through its client and wraps the
                // response.
                response = scope.client.fetch(scope.id);
                return new PaymentResult(response);
            }
            case 7: {
                SettingsController settingsController;
                settingsController = (SettingsController) this.source;
                StateSource settingsState = settingsController.settings.open();
                // Opens the settings source and turns it into a state flow in the controller's
                // scope, starting at SettingsController.defaultState(null).
                return FlowAwaitKt.stateIn(new SettingsMapper(11, settingsState, settingsController), ViewModelKt.getViewModelScope(settingsController), RetryPolicy.create(2, 5000L), SettingsController.defaultState(null));
            }
            case 8: {
                float progress;
                WebLoadState loadState;
                loadState = (WebLoadState) this.source;
                // Any load state other than LoadingProgress, including LoadingComplete, reports 0.
                progress = loadState instanceof LoadingProgress ? ((LoadingProgress) loadState).progress : 0f;
                return progress;
            }
            case 9: {
                try {
                    Object response = ((Callable) this.source).call();
                    return response;
                } catch (Throwable thrown) {
                    // Any Throwable from the Callable, checked or not, is rethrown unchanged
                    // through rethrow.
                    throw rethrow(thrown);
                }
            }
            case 10: {
                ItemRequest request;
                String key;
                request = (ItemRequest) this.source;
                key = request.getKey();
                ItemHandler handler_copy = (ItemHandler) request.handler;
                // The handler is opened and a transaction begun before the session is used for the
                // lookup by key.
                handler_copy.open();
                handler_copy.begin();
				return handler_copy.session().repository().find(key);
            }
            case 11: {
                LayoutParams layoutParams;
				layoutParams = (LayoutParams) this.source;
				Iterable labelEntries = (Iterable) layoutParams.items;
                int defaultValue = 10;
				// First pass collects the label of each entry in order.
				List<String> labels = new ArrayList<String>(CollectionUtils.sizeHint(labelEntries, defaultValue));
				for (LabelEntry labelEntry : (Iterable<LabelEntry>) labelEntries) {
					String label = labelEntry.label;
					labels.add(label);
				}
				int sizeHint = CollectionUtils.sizeHint(labels, defaultValue);
				int capacity = CapacityUtils.mapCapacity(sizeHint);
				int threshold = 16;
				// The map capacity is raised to at least 16 before the map is built.
				if (capacity < threshold) {
					capacity = threshold;
				}
				LinkedHashMap labelMap = new LinkedHashMap(capacity);
				for (String label : labels) {
					StringBuilder brackets = new StringBuilder();
                    String openBracket = "{";
					brackets.append(openBracket).append(label);
                    String closeBracket = "}";
                    String wrappedLabel = brackets.append(closeBracket).toString();
					// Each label maps to itself wrapped in braces: "speed" becomes "{speed}". A
					// repeated label overwrites its entry with the same value, so it appears once.
					labelMap.put(label, wrappedLabel);
				}
				// The vehicles are combined with the label map to produce the result.
				Object response = VehicleSelection.withLabels(layoutParams.vehicles, labelMap);
				return response;
            }
            case 12:
                // Builds the screen from its factory.
                return ((ScreenFactory) this.source).build();
            case 13: {
                ((FieldStateHolder) (ParcelableFieldState) this.source).fieldsProvider().invoke();
                return UnitResult.INSTANCE;
            }
            case 14: {
                ActionCallback handler;
                handler = ((OtpCallbackHolder) this.source).callback;
                // The OTP callback is optional; with none set this kind does nothing and returns
                // unit.
                if (handler != null) {
                    handler.invoke();
                }
                return UnitResult.INSTANCE;
            }
            case 15: {
                LocalizationController localizationController;
                localizationController = (LocalizationController) this.source;
                BatchSender batchSender = localizationController.batchSender;
                IoDispatcher fallbackDispatcher = null;
                if (batchSender == null) {
                    batchSender = null;
                }
                // Only the "localization" key is watched for changes.
                String[] keys = new String[]{"localization"};
                LocalizationQuery localizationQuery = new LocalizationQuery(13);
                TransformedFlow vehicleFlow = RentalMapScreens.createVehicleFlow(batchSender.handler, keys, localizationQuery);
                LocalizationFlowBody flowBody = new LocalizationFlowBody(localizationController, null);
				ModeState modeState = new ModeState(flowBody);
                ErrorHandlerBody errorHandlerBody = new ErrorHandlerBody(3, null);
                // The change flow runs LocalizationFlowBody on each vehicle flow emission, with
                // ErrorHandlerBody handling errors.
                TransformedFlow changeFlow = new TransformedFlow(vehicleFlow, modeState, errorHandlerBody, 1);
				IoDispatcher dispatcher = localizationController.dispatcher;
                // The state flow starts with a resolver over an empty mapping until the first
                // localization arrives.
                return FlowAwaitKt.stateIn(changeFlow, CoroutineLauncher.scopeFor(dispatcher != null ? dispatcher : fallbackDispatcher), RetryPolicy.create(2, 5000L), new StringResolver(EmptyMapping.INSTANCE));
            }
            default: {
                NavigationController navigationController;
                navigationController = (NavigationController) this.source;
                NavigationFlowBody flowBody = new NavigationFlowBody(navigationController, null);
                ProducerFlow statusField = new ProducerFlow(flowBody);
                IoDispatcher dispatcher = navigationController.dispatcher;
                if (dispatcher == null) {
                    dispatcher = null;
                }
                // The navigation producer flow is shared with no initial value, so it starts as
                // null.
                return FlowAwaitKt.stateIn(statusField, CoroutineLauncher.scopeFor(dispatcher), RetryPolicy.DEFAULT, null);
            }
        }
    }

    // Passes a checked exception from Callable.call through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original Throwable is
        // thrown; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
