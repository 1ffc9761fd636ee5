package app.payment2;

import java.io.Serializable;
import java.util.Arrays;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import boxes.BoxLayout;
import coroutines.EmptyContext;
import flows.DataFlow;
import flows.StateDataFlow;
import functions.EffectBlock;
import graphics.ColorMath;
import graphics.ShapeDefaults;
import lifecyclecompose.FlowCollectEffect;
import lifecyclecompose.LifecycleLocals;
import material.ColorPalette;
import material.DividerRestartLambda;
import material.PaletteLocals;
import platform.PlatformLocals;
import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.LocalValueKey;
import androidx.compose.runtime.MutableState;
import runtime.ProduceStateEffect;
import androidx.compose.runtime.RecomposeScope;
import runtime.StateEffects;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import unit.DensityScope;
import unit.DpValue;

public abstract class LifecycleFlowHelpers {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Draws a full-width divider. Bits of i2 mark defaulted parameters: 1 for modifier, 2 for
     * color, 4 for thickness, 8 for start indent. A defaulted color is the palette content color at
     * 0.12 alpha, a defaulted thickness is 1 and a defaulted start indent is 0.
     */
    public static final void showDivider(final Modifier modifier, long color, float thickness, float startIndent, Composer composer, final int i, final int i2) {
        int dirty;
        Modifier resolvedModifier;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1249392198);
        int modifierDefault = i2 & 1;
        if (modifierDefault != 0) {
            dirty = i | 6;
        } else if ((i & 6) == 0) {
            dirty = i | (composerImpl.changed(modifier) ? 4 : 2);
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            // A defaulted color counts as unchanged (16), since its value is computed below.
            dirty |= (i2 & 2) == 0 && composerImpl.changed(color) ? 32 : 16;
        }
        int thicknessDefault = i2 & 4;
        if (thicknessDefault != 0) {
            dirty |= 384;
        } else if ((i & 384) == 0) {
            dirty |= composerImpl.changed(thickness) ? 256 : 128;
        }
        int allDirty = dirty | 3072;
        // Skipping needs all four slots unchanged, with masked bits equal to 2 + 16 + 128 + 1024 =
        // 1170.
        if (composerImpl.P(allDirty & 1, (allDirty & 1171) != 1170)) {
            composerImpl.startDefaults();
            Modifier indentModifier = ModifierCompanion.INSTANCE;
            // Bit 1 of i with valid defaults means the earlier defaults still hold, so the passed
            // values are kept.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedModifier = modifier;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = indentModifier;
                } else {
                    resolvedModifier = modifier;
                }
                if ((i2 & 2) != 0) {
                    color = ColorMath.withAlpha(((ColorPalette) composerImpl.consume(PaletteLocals.LOCAL_PALETTE)).contentColor(), 0.12f);
                }
                if (thicknessDefault != 0) {
                    thickness = 1;
                }
                if ((i2 & 8) != 0) {
                    startIndent = 0;
                }
            }
            composerImpl.endDefaults();
            if (startIndent != 0.0f) {
                indentModifier = androidx.compose.foundation.layout.a_2.q(indentModifier, startIndent, 0.0f, 0.0f, 0.0f, 14);
            }
            float height;
            // A zero thickness is drawn one pixel high.
            if (DpValue.areEqual(thickness, 0.0f)) {
                // The separate group keys keep the composer's slots apart for zero and non-zero
                // thickness.
                composerImpl.startReplaceGroup(-129273423);
                // One pixel in dp. For example, a density of 2.0 gives 0.5.
                height = 1.0f / ((DensityScope) composerImpl.consume(PlatformLocals.LOCAL_DENSITY)).getDensity();
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-129206866);
                composerImpl.end(false);
                height = thickness;
            }
            BoxLayout.box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.d_2.e(resolvedModifier.then(indentModifier), 1.0f), height), color, ShapeDefaults.RECTANGLE), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Restart receives the resolved modifier and color, together with the original flags.
            scope.block = new DividerRestartLambda(resolvedModifier, color, thickness, startIndent, i, i2);
        }
    }

    /**
     * Collects while the current LifecycleOwner's lifecycle is at least STARTED. Only the bits
     * under 112 are passed on.
     */
    public static final MutableState rememberFlowState(DataFlow flow, Serializable initialValue, Composer composer, int i) {
        LocalValueKey localOwner = LifecycleLocals.LOCAL_LIFECYCLE_OWNER;
        return rememberFlowStateWithLifecycle(flow, initialValue, ((LifecycleOwner) ((ComposerImpl) composer).consume(localOwner)).getLifecycle(), composer, i & 112);
    }

    public static final MutableState rememberFlowStateWithLifecycle(DataFlow flow, Object obj, Lifecycle lifecycle, Composer composer, int i) {
        EmptyContext context = EmptyContext.INSTANCE;
        Lifecycle.State minActiveState = Lifecycle.State.STARTED;
        Object[] keys = {flow, lifecycle, minActiveState, context};
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Using | makes every changed check run on each pass, so each key is compared every time.
        boolean invalid = composerImpl.changedInstance(lifecycle) | ((i & 0x1c00 ^ 0xc00) > 2048 && composerImpl.changed(minActiveState.ordinal()) || (i & 0xc00) == 2048) | composerImpl.changedInstance(context)
                | composerImpl.changedInstance(flow);
        Object collector = composerImpl.rememberedValue();
        EmptyMarker empty = ComposerDefaults.EMPTY;
        // A new collector is made when the lifecycle, context or flow instance changes.
        if (invalid || collector == empty) {
            collector = new FlowCollectEffect(lifecycle, flow, null);
            composerImpl.updateRememberedValue(collector);
        }
        EffectBlock effectBlock = (EffectBlock) collector;
        Object state = composerImpl.rememberedValue();
        if (state == empty) {
            // obj is used only when the state is first created. Later calls keep the held value.
            state = StateEffects.mutableStateOf(obj);
            composerImpl.updateRememberedValue(state);
        }
        MutableState mutableState = (MutableState) state;
        Object[] effectKeys = Arrays.copyOf(keys, 4);
        boolean blockChanged = composerImpl.changedInstance(effectBlock);
        Object producer = composerImpl.rememberedValue();
        // The producer is rebuilt whenever the collector instance changes, tying it to the current
        // flow and lifecycle.
        if (blockChanged || producer == empty) {
            producer = new ProduceStateEffect(effectBlock, mutableState, null);
            composerImpl.updateRememberedValue(producer);
        }
        // The effect restarts when any of flow, lifecycle, STARTED or context changes.
        StateEffects.launchedEffect(effectKeys, (EffectBlock) producer, composerImpl);
        return mutableState;
    }

    public static final MutableState rememberStateFlow(StateDataFlow stateFlow, Composer composer) {
        LocalValueKey localOwner = LifecycleLocals.LOCAL_LIFECYCLE_OWNER;
        LifecycleOwner lifecycleOwner = (LifecycleOwner) ((ComposerImpl) composer).consume(localOwner);
        // The state flow's current value seeds the state, so it is shown before collection starts.
        return rememberFlowStateWithLifecycle(stateFlow, stateFlow.getValue(), lifecycleOwner.getLifecycle(), composer, 0);
    }
}
