/*
 * Collects one of three flows for a SheetViewModel and hides the form by pushing false into its
 * formController when a trigger value arrives. kind decides the expected value type: kind 0
 * expects Booleans, kind 1 expects Lists, and any other kind expects PaymentMethodMetadata. Every
 * branch returns Unit, and none of them sets the form visible.
 */
package app.jallerix;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import metadata.MetadataLoaded;
import metadata.PaymentMethodMetadata;

public final class VisibilityCollector implements FlowCollector {
    public final int kind;
    public final SheetViewModel viewModel;

    public VisibilityCollector(SheetViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // Acts only when the incoming value is false while formVisible currently reads
                // true; otherwise nothing is changed.
                if (!((Boolean) value).booleanValue()
                        && ((Boolean) this.viewModel.formVisible.getValue()).booleanValue()) {
                    Boolean visible = Boolean.FALSE;
                    MutableStateFlow formFieldController = this.viewModel.formController;
                    // getClass() on the controller throws NullPointerException if it is null,
                    // before update is called.
                    formFieldController.getClass();
                    formFieldController.update(null, visible);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // An empty list also hides the form, but only while formVisible reads true; a
                // non-empty list changes nothing.
                if (((List) value).isEmpty()
                        && ((Boolean) this.viewModel.formVisible.getValue()).booleanValue()) {
                    Boolean visible = Boolean.FALSE;
                    MutableStateFlow formFieldController = this.viewModel.formController;
                    formFieldController.getClass();
                    formFieldController.update(null, visible);
                }
                return Unit.INSTANCE;
            }
            default: {
                // This branch does not check formVisible, so every MetadataLoaded value pushes
                // false, while other metadata states are ignored.
                if (((PaymentMethodMetadata) value) instanceof MetadataLoaded) {
                    SheetViewModel sheetViewModel = this.viewModel;
                    Boolean visible = Boolean.FALSE;
                    MutableStateFlow formFieldController = sheetViewModel.formController;
                    formFieldController.getClass();
                    formFieldController.update(null, visible);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
