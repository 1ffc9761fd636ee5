/*
 * Collects flow values for AddressElementViewModel. Kind 0 merges each incoming address into the
 * view model's address state; any other kind copies each Boolean into its loading state.
 */
package app.address;

public final class AddressMergeCollector implements ui.j_2 {
    public final int kind;
    public final AddressElementViewModel viewModel;

    public AddressMergeCollector(AddressElementViewModel addressElementViewModel, int i) {
        this.kind = i;
        this.viewModel = addressElementViewModel;
    }

    @Override
    public final Object emit(Object obj, Uh.d_2 continuation) {
        Ph.z_2 unit = Ph.z_2.a;
        switch (this.kind) {
            // For fields a, c and d the current value wins, and the incoming value only fills a
            // null; for b the incoming value wins. Example: current (a "X", b null, c null, d
            // true) merged with incoming (a "Y", b B, c "Z", d false) gives (a "X", b B, c "Z", d
            // true).
            case 0:
                Ff.a_2 incoming = (Ff.a_2) obj;
                Ff.a_2 current = (Ff.a_2) this.viewModel.addressState.getValue();
                String str = current != null ? current.a : null;
                // When both current and incoming are null, every merged field ends up null.
                if (str == null) {
                    if (incoming != null) {
                        str = incoming.a;
                    } else {
                        str = null;
                    }
                }
                Ef.c0_2 address = incoming != null ? incoming.b : null;
                if (address == null) {
                    address = current != null ? current.b : null;
                }
                String str2 = current != null ? current.c : null;
                if (str2 == null) {
                    if (incoming != null) {
                        str2 = incoming.c;
                    } else {
                        str2 = null;
                    }
                }
                Boolean bool = current != null ? current.d : null;
                if (bool == null && incoming != null) {
                    bool = incoming.d;
                }
                this.viewModel.addressState.emit(new Ff.a_2(str, address, str2, bool), continuation);
                return unit;
            default:
                this.viewModel.loadingState.emit((Boolean) obj, continuation);
                return unit;
        }
    }
}
