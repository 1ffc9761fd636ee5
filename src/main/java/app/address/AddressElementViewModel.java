/*
 * Builds the address element's view-model state from its launch arguments. It creates five state
 * holders with starting values and starts three coroutines in the view model's scope, each given
 * this instance and one also given the provider. Last, it seeds the fifth holder from the initial
 * address when that address carries a d flag. Each holder is exposed through two fields that point
 * to the same object, so a write through either field is seen through both.
 */
package app.address;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class AddressElementViewModel extends ViewModel {
    public final Ff.j_2 initialArgs;
    public final Ff.m_2 config;
    public final Gf.d_2 repository;
    public final ui.O0_2 addressState;
    public final ui.O0_2 addressStateCopy;
    public final ui.O0_2 loadingState;
    public final ui.O0_2 loadingStateCopy;
    public final ui.O0_2 errorState;
    public final ui.O0_2 errorStateCopy;
    public final ui.O0_2 completeState;
    public final ui.O0_2 completeStateCopy;
    public final ui.O0_2 saveEnabledState;
    public final ui.O0_2 saveEnabledStateCopy;

    public AddressElementViewModel(Ff.j_2 args, Ff.m_2 navigator, Gf.d_2 reporter, Lf.a_2 provider) {
        this.initialArgs = args;
        this.config = navigator;
        this.repository = reporter;
        Ff.s_2 addressConfig = args.b;
        // Starts as null when args.b is null or when its address b is null.
        ui.O0_2 c = ui.C_2.c(addressConfig != null ? addressConfig.b : null);
        this.addressState = c;
        this.addressStateCopy = c;
        ui.O0_2 c2 = ui.C_2.c(Boolean.FALSE);
        this.loadingState = c2;
        this.loadingStateCopy = c2;
        ui.O0_2 c3 = ui.C_2.c(null);
        this.errorState = c3;
        this.errorStateCopy = c3;
        ui.O0_2 c4 = ui.C_2.c(Boolean.TRUE);
        this.completeState = c4;
        this.completeStateCopy = c4;
        ui.O0_2 c5 = ui.C_2.c(Boolean.FALSE);
        this.saveEnabledState = c5;
        this.saveEnabledStateCopy = c5;
        ri.B_2.A(ViewModelKt.getViewModelScope(this), null, 0, new Ff.Z_2(this, null), 3);
        ri.B_2.A(ViewModelKt.getViewModelScope(this), null, 0, new Ff.a0_2(this, null), 3);
        ri.B_2.A(ViewModelKt.getViewModelScope(this), null, 0, new Ff.b0_2(this, provider, null), 3);
        // With no d flag, for example args.b null or d null, the fifth holder keeps its FALSE
        // start; otherwise p overwrites it after the coroutines have been launched.
        if (addressConfig != null) {
            Ff.a_2 address = addressConfig.b;
            if (address != null) {
                Boolean bool = address.d;
                if (bool != null) {
                    c5.p(null, bool);
                }
            }
        }
    }
}
