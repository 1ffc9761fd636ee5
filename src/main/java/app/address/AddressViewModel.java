/*
 * Backs an address screen. It holds a pending address, a loading flag and an address Result as
 * observable state, wraps a dropdown field in a field controller, and starts its coroutines as
 * soon as it is constructed. onAddressSelected reports an address to the repository under the
 * "AddressDetails" key. It then navigates back, or invokes the repository's dismiss callback when
 * the back stack cannot be popped.
 */
package app.address;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import core.Result;

import dispatch.CoroutineLauncher;

import app.flow.CaseDispatcher;

import kotlin.jvm.functions.Function1;

import lookup.AddressKey;
import lookup.DataSource;
import lookup.ResolveAddress;

import androidx.navigation.NavController;

import app.otp.DropdownField;
import app.otp.FieldController;

import streams.FlowAwaitKt;
import streams.FormFieldController;
import streams.MutableFlowState;

import tracking.AnalyticsTracker;

import app.versions.TypedDispatcher;

public final class AddressViewModel extends AndroidViewModel {
    public final FormFieldController addressResult;
    public final FormFieldController isLoading;
    public final FormFieldController pendingAddress;
    public final AddressRepository repository;
    public final AnalyticsTracker analytics;
    public final RentalRepository args;
    public final DropdownField uiConfig;
    public final FieldController uiState;
    public final MutableFlowState uiStateFlow;

    public AddressViewModel(
        AddressRepository repository,
        AnalyticsTracker analytics,
        RentalRepository args,
        DataSource dataSource,
        Application app
    ) {
        super(app);

        this.repository = repository;
        this.analytics = analytics;
        this.args = args;

        // All three states start as null or false; onAddressSelected later reads addressResult as
        // a Result.
        this.pendingAddress = FlowAwaitKt.stateOf(null);
        this.isLoading = FlowAwaitKt.stateOf(false);
        this.addressResult = FlowAwaitKt.stateOf(null);

        this.uiConfig = new DropdownField(
            2132018018,
            0,
            0,
            FlowAwaitKt.stateOf(null),
            6
        );

        this.uiState = new FieldController(
            this.uiConfig,
            false,
            null,
            null,
            14
        );

        // uiStateFlow is the controller's own value flow, so the collector launched below observes
        // the same stream this view model exposes.
        final MutableFlowState uiFlow =
            this.uiState.valueFlow;
        this.uiStateFlow = uiFlow;

        // Both of these launches use viewModelScope, so they are cancelled when the view model is
        // cleared.
        CoroutineLauncher.launch(
            ViewModelKt.getViewModelScope(this),
            null, 0,
            new UiStateCollector(
                uiFlow,
                new TypedDispatcher(11, false),
                new CaseDispatcher(10, this),
                null
            ), 3
        );

        CoroutineLauncher.launch(
            ViewModelKt.getViewModelScope(this),
            null, 0,
            new InitialLoader(this, null),
            3
        );

        // The address lookup starts only when the arguments carry an address id. It runs in a
        // scope built from the data source's context, not in viewModelScope.
        String addressId = this.args.addressId;
        if (addressId != null) {
            AddressKey key = new AddressKey(addressId);
            CoroutineLauncher.launch(
                CoroutineLauncher.scopeOf(dataSource.context),
                null, 0,
                new ResolveAddress(dataSource, key, null),
                3
            );
        }
    }

    public final void onAddressSelected(
        Address selectedAddr
    ) {
        // An explicit selection is reported as is. Otherwise the stored Result is unwrapped, and a
        // failed Result reports null as the address.
        Address addr = null;
        if (selectedAddr != null)
            repository.setResult(
                selectedAddr,
                "AddressDetails"
            );
        else {
            Result result = (Result) this.addressResult.getValue();

            // When no Result has been stored, nothing is reported, but the navigation below still
            // runs.
            if (result != null) {
                Object value = result.value;
                Throwable error = Result.exceptionOrNull(value);

                if (error == null)
                    addr = (Address) value;

                repository.setResult(
                    addr,
                    "AddressDetails"
                );
            }
        }

        NavController back = repository.navController;
        // A null navController skips both navigation and dismissal. The dismiss callback runs only
        // when popBackStack returns false, and it receives PhotoUiState.INSTANCE.
        if (back != null && !back.popBackStack()) {
            PhotoUiState state = PhotoUiState.INSTANCE;
            Function1 callback = repository.dismissCallback;

            if (callback != null)
                callback.invoke(
                    state
                );
        }
    }
}
