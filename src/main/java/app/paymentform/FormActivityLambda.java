/*
 * Bundles four callbacks for the embedded form activity, chosen by kind: reading the launch
 * arguments from the intent extras, creating a view-model factory, returning the arguments or
 * failing when they are absent, and handling the primary button press. Kind 1 hands the factory a
 * kind 2 instance, so the arguments are looked up through the activity's j value only when the
 * factory calls it. Depending on the form mode, the button handler runs a custom action, finishes
 * the activity with the current selection, or launches confirmation on the view model's coroutine
 * scope.
 */
package app.paymentform;

import app.flow.ViewModelFactory;

import app.jallerix.AppearanceSettings;
import app.jallerix.BillingDefaults;
import app.jallerix.CardBrandSettings;
import app.jallerix.ColorSettings;
import app.jallerix.CustomerSettings;
import app.jallerix.LinkDisplay;
import app.jallerix.WalletSettings;

import kotlin.Unit;

import app.ride.flow.FlowOption;
import app.ride.flow.RentalRepository;

import paymentmodels.PaymentParams;

import android.os.Bundle;

import com.stripe.android.paymentelement.embedded.form.FormActivity;
import com.stripe.android.paymentsheet.model.PaymentSelection;

import formevents.ConfirmationArgs;
import formevents.ConfirmationArgsFactory;
import formevents.ConfirmationOption;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import ui.MutableFlowState;

import app.camera.internal.EnumOrdinal;

import app.home.BundleReader;

import app.address.AddressConfig;

import chat.ChatRepository;

import concurrent.CoroutineLauncher;

import errors.IllegalStateError;

import events.DefaultSelectionEvents;

import formargs.FormArguments;

import functions.ActionCallback;

import selection.SelectionHolder;

import snapshots.ConfigurationSnapshot;

public final class FormActivityLambda implements ActionCallback {
    public final int kind;
    public final FormActivity activity;

    public FormActivityLambda(FormActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        FormActivity formActivity = activity;
        return switch (kind) {
            case 0 -> {
                int ignored = FormActivity.p;
                Bundle extras = formActivity.getIntent().getExtras();
                // An intent without extras gives null here instead of throwing.
                yield extras != null ? (SelectPhotoBlock) BundleReader.getParcelable(extras, "extra_activity_args", SelectPhotoBlock.class) : null;
            }
            case 1 -> {
                int ignored = FormActivity.p;
                FormActivityLambda argsLambda = new FormActivityLambda(formActivity, 2);
                // The factory gets a kind 2 callback rather than the arguments, so the lookup
                // waits until the factory invokes it.
                yield new ViewModelFactory(14, argsLambda);
            }
            case 2 -> {
                int ignored = FormActivity.p;

                SelectPhotoBlock args = (SelectPhotoBlock) formActivity.j.getValue();
                // A null value from j throws IllegalArgumentException, so the factory never
                // receives null arguments.
                if (args == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }

                yield args;
            }
            default -> {
                FormViewModel vm = formActivity.o;
                if (vm == null) vm = null;
                FormViewModel viewModel = vm;

                // A custom action on the handler takes precedence: it runs, result stays null and
                // the activity is left open.
                ActionCallback customAction = viewModel.resultHandler.action;
                AppContext result;
                if (customAction != null) {
                    customAction.invoke();
                    result = null;
                } else {
                    SelectionHolder selectionState = viewModel.selectionState;
                    // The selection is read straight from the backing state flow and reported as a
                    // confirm before the mode is checked.
                    PaymentSelection selection = (PaymentSelection) ((MutableStateFlow) selectionState.selection.source).getValue();
                    ((DefaultSelectionEvents) viewModel.effectHandler).onConfirm(selection);

                    FormArguments arguments = viewModel.paymentParams;
                    // Mode ordinal 0 returns the selection as the activity result, ordinal 1 tries
                    // to launch confirmation, and any other ordinal throws IllegalStateError.
                    int mode = EnumOrdinal.ordinal(arguments.mode);
                    MutableFlowState selectionFlow = selectionState.selection;
                    switch (mode) {
                        case 0: {
                            PaymentSelection current = (PaymentSelection) ((MutableStateFlow) selectionFlow.source).getValue();
                            result = new AppContext(current, false);
                            break;
                        }

                        case 1: {
                            PaymentSelection current = (PaymentSelection) ((MutableStateFlow) selectionFlow.source).getValue();
                            ConfirmationArgs confirmationArgs;
                            // With no selection, or when ConfirmationArgsFactory returns no
                            // option, nothing is launched and no result is set.
                            if (current != null) {
                                ArrayList customMethods = arguments.customMethods;
                                ArrayList methodOrder = arguments.methodOrder;
                                ArrayList preferredNetworks = arguments.preferredNetworks;
                                ArrayList externalMethods = arguments.externalMethods;
                                String displayName = arguments.displayName;
                                CustomerSettings customer = arguments.customer;
                                WalletSettings wallet = arguments.wallet;
                                LinkDisplay linkDisplay = arguments.linkDisplay;
                                BillingDefaults billingDefaults = arguments.billingDefaults;
                                AddressConfig addressConfig = arguments.addressConfig;
                                boolean allowsDelayedMethods = arguments.allowsDelayedMethods;
                                boolean allowsSavedMethods = arguments.allowsSavedMethods;
                                ColorSettings colors = arguments.colors;
                                boolean allowsRemoval = arguments.allowsRemoval;
                                CardBrandSettings cardBrands = arguments.cardBrands;
                                // Snapshots the form arguments' configuration so the confirmation
                                // option is derived from those settings together with the current
                                // selection.
                                ConfigurationSnapshot snapshot = new ConfigurationSnapshot(displayName, customer, wallet, linkDisplay, billingDefaults, addressConfig, allowsDelayedMethods, allowsSavedMethods, colors, methodOrder, allowsRemoval, preferredNetworks, externalMethods, cardBrands, customMethods);

                                ChatRepository repository = viewModel.formArgs;
                                FlowOption flowOption = repository.flowOption;
                                // A missing flow option passes null instead of its value.
                                ConfirmationOption option = ConfirmationArgsFactory.create(current, snapshot, flowOption != null ? flowOption.value : null);
                                if (option != null) {
                                    PaymentParams params = repository.params;
                                    RentalRepository formConfig = viewModel.formConfig;
                                    AppearanceSettings appearance = arguments.appearance;
                                    AddressConfig repositoryAddress = repository.addressConfig;
                                    confirmationArgs = new ConfirmationArgs(params, option, appearance, formConfig, repositoryAddress);
                                } else {
                                    confirmationArgs = null;
                                }
                            } else {
                                confirmationArgs = null;
                            }
                            if (confirmationArgs != null) {
                                result = null;
                                ConfirmationLauncher launcher = new ConfirmationLauncher(viewModel, confirmationArgs, null);
                                // Confirmation runs asynchronously on the view model's scope;
                                // result stays null, so this callback does not close the activity.
                                CoroutineLauncher.launch(viewModel.coroutineScope, null, 0, launcher, 3);
                            } else {
                                result = null;
                            }
                            break;
                        }

                        default:
                            throw new IllegalStateError();
                    }
                }
                // Only mode 0 produces a non-null result, so only that path sets RESULT_OK (-1)
                // with the result under extra_activity_result and finishes.
                if (result != null) {
                    formActivity.setResult(-1, formActivity.getIntent().putExtra("extra_activity_result", result));
                    formActivity.finish();
                }

                yield Unit.INSTANCE;
            }
        };
    }
}
