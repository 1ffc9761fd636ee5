/*
 * A flow that combines several source flows into one. collect hands the collector, the sources, an
 * array supplier and a CombineFunction variant to ContextWithBlock.combine, with kind choosing the
 * supplier and the variant. It then maps combine's return value onto the coroutine suspension
 * protocol.
 */
package app.address;

import combine.ContextWithBlock;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.coroutines.CoroutineSingletons;

import sources.SourceFunction;

import streams.DeferredValue;
import kotlinx.coroutines.flow.FlowCollector;

public final class CombinedFlow implements DeferredValue {
    /**
     * The same sources array goes both to the array supplier and to combine, so each supplied
     * array has exactly one slot per source.
     */
    public final DeferredValue[] sources;
    public final int kind;

    public CombinedFlow(DeferredValue[] sources, int kind) {
        this.kind = kind;
        this.sources = sources;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The CombineFunction variant number equals kind for kinds 0 to 16, and is 17 for every
        // other kind.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 use the ArrayFactory kind of the same number, so kind 0 gets a List
                // array of sources.length.
                Object a = ContextWithBlock.combine(continuation, new ArrayFactory(this.sources, 0), new CombineFunction(3, 0, null), flowCollector, this.sources);
                // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends. Any other
                // value means combine has completed, and collect then reports Unit.
                return a == CoroutineSingletons.COROUTINE_SUSPENDED ? a : Unit.INSTANCE;

            case 1:
                Object a2 = ContextWithBlock.combine(continuation, new ArrayFactory(this.sources, 1), new CombineFunction(3, 1, null), flowCollector, this.sources);
                return a2 == CoroutineSingletons.COROUTINE_SUSPENDED ? a2 : Unit.INSTANCE;

            case 2:
                Object a3 = ContextWithBlock.combine(continuation, new ArrayFactory(this.sources, 2), new CombineFunction(3, 2, null), flowCollector, this.sources);
                return a3 == CoroutineSingletons.COROUTINE_SUSPENDED ? a3 : Unit.INSTANCE;

            case 3:
                // From kind 3 onward the ArrayFactory kind is offset. Kind 3 uses factory 5 (List)
                // and kind 4 uses factory 6 (List).
                Object a4 = ContextWithBlock.combine(continuation, new ArrayFactory(this.sources, 5), new CombineFunction(3, 3, null), flowCollector, this.sources);
                return a4 == CoroutineSingletons.COROUTINE_SUSPENDED ? a4 : Unit.INSTANCE;

            case 4:
                Object a5 = ContextWithBlock.combine(continuation, new ArrayFactory(this.sources, 6), new CombineFunction(3, 4, null), flowCollector, this.sources);
                return a5 == CoroutineSingletons.COROUTINE_SUSPENDED ? a5 : Unit.INSTANCE;

            case 5:
                // Kind 5 alone supplies its arrays through SourceFunction 25 over the same
                // sources, not through ArrayFactory.
                Object a6 = ContextWithBlock.combine(continuation, new SourceFunction(25, this.sources), new CombineFunction(3, 5, null), flowCollector, this.sources);
                return a6 == CoroutineSingletons.COROUTINE_SUSPENDED ? a6 : Unit.INSTANCE;

            case 6:
                // Kind 6 uses factory 7, which gives ErrorElement arrays. Kind 7 uses factory 8,
                // which gives Pair2 arrays.
                Object a7 = ContextWithBlock.combine(continuation, new ArrayFactory(this.sources, 7), new CombineFunction(3, 6, null), flowCollector, this.sources);
                return a7 == CoroutineSingletons.COROUTINE_SUSPENDED ? a7 : Unit.INSTANCE;

            case 7:
                Object a8 = ContextWithBlock.combine(continuation, new ArrayFactory(this.sources, 8), new CombineFunction(3, 7, null), flowCollector, this.sources);
                return a8 == CoroutineSingletons.COROUTINE_SUSPENDED ? a8 : Unit.INSTANCE;

            case 8:
                Object a9 = ContextWithBlock.combine(continuation, new ArrayFactory(this.sources, 9), new CombineFunction(3, 8, null), flowCollector, this.sources);
                return a9 == CoroutineSingletons.COROUTINE_SUSPENDED ? a9 : Unit.INSTANCE;

            case 9:
                Object a10 = ContextWithBlock.combine(continuation, new ArrayFactory(this.sources, 10), new CombineFunction(3, 9, null), flowCollector, this.sources);
                return a10 == CoroutineSingletons.COROUTINE_SUSPENDED ? a10 : Unit.INSTANCE;

            case 10:
                Object a11 = ContextWithBlock.combine(continuation, new ArrayFactory(this.sources, 11), new CombineFunction(3, 10, null), flowCollector, this.sources);
                return a11 == CoroutineSingletons.COROUTINE_SUSPENDED ? a11 : Unit.INSTANCE;

            case 11:
                Object a12 = ContextWithBlock.combine(continuation, new ArrayFactory(this.sources, 12), new CombineFunction(3, 11, null), flowCollector, this.sources);
                return a12 == CoroutineSingletons.COROUTINE_SUSPENDED ? a12 : Unit.INSTANCE;

            case 12:
                // Kind 12 uses factory 13, which gives String arrays. Kinds 13 and 15 use
                // factories 14 and 16, which give ErrorElement arrays.
                Object a13 = ContextWithBlock.combine(continuation, new ArrayFactory(this.sources, 13), new CombineFunction(3, 12, null), flowCollector, this.sources);
                return a13 == CoroutineSingletons.COROUTINE_SUSPENDED ? a13 : Unit.INSTANCE;

            case 13:
                Object a14 = ContextWithBlock.combine(continuation, new ArrayFactory(this.sources, 14), new CombineFunction(3, 13, null), flowCollector, this.sources);
                return a14 == CoroutineSingletons.COROUTINE_SUSPENDED ? a14 : Unit.INSTANCE;

            case 14:
                Object a15 = ContextWithBlock.combine(continuation, new ArrayFactory(this.sources, 15), new CombineFunction(3, 14, null), flowCollector, this.sources);
                return a15 == CoroutineSingletons.COROUTINE_SUSPENDED ? a15 : Unit.INSTANCE;

            case 15:
                Object a16 = ContextWithBlock.combine(continuation, new ArrayFactory(this.sources, 16), new CombineFunction(3, 15, null), flowCollector, this.sources);
                return a16 == CoroutineSingletons.COROUTINE_SUSPENDED ? a16 : Unit.INSTANCE;

            case 16:
                Object a17 = ContextWithBlock.combine(continuation, new ArrayFactory(this.sources, 17), new CombineFunction(3, 16, null), flowCollector, this.sources);
                return a17 == CoroutineSingletons.COROUTINE_SUSPENDED ? a17 : Unit.INSTANCE;

            // Any kind above 16, and any negative kind, lands here and asks for factory kind 18.
            // ArrayFactory's default branch turns that into a List array.
            default:
                Object a18 = ContextWithBlock.combine(continuation, new ArrayFactory(this.sources, 18), new CombineFunction(3, 17, null), flowCollector, this.sources);
                return a18 == CoroutineSingletons.COROUTINE_SUSPENDED ? a18 : Unit.INSTANCE;
        }
    }
}
