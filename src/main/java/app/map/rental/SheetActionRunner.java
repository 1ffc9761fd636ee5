/*
 * Click handler that starts sheet-related coroutines in the given scope. The kind chooses which
 * suspend block to launch, and invoke returns Unit at once without waiting for the job. The
 * two-argument constructor fixes kind 0, while the three-argument one takes any kind.
 */
package app.map.rental;

import app.callbacks.ActionCallback;
import app.intercom.compose.SheetStateHolder;
import app.scope.CoroutineLauncher;
import app.sheet.SheetPosition;
import app.wallet.ActionCollectContinuation;
import app.wallet.StateCollectContinuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SheetActionRunner implements ActionCallback {
    public final int kind;

    public final SheetStateHolder sheetState;
    public final CoroutineScope scope;

    public SheetActionRunner(SheetStateHolder sheetState, CoroutineScope scope) {
        // Kind 0
        this.sheetState = sheetState;
        this.scope = scope;
        this.kind = 0;
    }

    public SheetActionRunner(CoroutineScope scope, SheetStateHolder sheetState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SheetStateHolder sheet = this.sheetState;
                // The sheet position is sampled once, at click time. If it is expanded, a
                // ZoneStateCollector is launched; any other position launches ExpandSheetJob for
                // the same sheet.
                SheetPosition value = sheet.currentValue();
                CoroutineScope scope;
                if (value == SheetPosition.Expanded) {
                    scope = this.scope;
                    CoroutineLauncher.launch(scope, null, 0, new ZoneStateCollector(this.sheetState, null), 3);
                } else {
                    scope = this.scope;
                    CoroutineLauncher.launch(scope, null, 0, new ExpandSheetJob(sheet, null), 3);
                }
                break;
            }
            case 1: {
                // Kind 1, kind 2 and every other value each wrap the same sheet state in a
                // different collector and launch it without checking the sheet position.
                ZoneBadgeCollector collector = new ZoneBadgeCollector(this.sheetState, null);
                CoroutineScope scope = this.scope;
                CoroutineLauncher.launch(scope, null, 0, collector, 3);
                break;
            }
            case 2: {
                StateCollectContinuation collector = new StateCollectContinuation(this.sheetState, null);
                CoroutineScope scope = this.scope;
                CoroutineLauncher.launch(scope, null, 0, collector, 3);
                break;
            }
            default: {
                ActionCollectContinuation collector = new ActionCollectContinuation(this.sheetState, null);
                CoroutineScope scope = this.scope;
                CoroutineLauncher.launch(scope, null, 0, collector, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
