/*
 * Holds one snapshot float state, starting at 1.0, and exposes it as a context element. fold hands
 * the element to the accumulator, and get, minusKey and plus each defer to the shared
 * ContextDefaults helpers, so the float state is the element's only data of its own.
 */
package app.player;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

import context.Context;
import context.ContextRemoval;
import context.Key;
import contextutil.ContextDefaults;
import functions.TwoArgAction;
import runtime.StateFactory;
import ui.ContextElement;

public final class FloatStateElement implements ContextElement {
    /**
     * The only mutable state here; getFloatValue reads its current value through this field.
     */
    public final ParcelableSnapshotMutableFloatState alphaState = StateFactory.mutableFloatState(1.0F);

    @Override
    public final Object fold(Object operation, TwoArgAction acc) {
        return acc.invoke(operation, this);
    }

    @Override
    public final Context get(Key operation) {
        return ContextDefaults.getDefault(this, operation);
    }

    @Override
    public final ContextRemoval minusKey(Key operation) {
        return ContextDefaults.minusKeyDefault(this, operation);
    }

    @Override
    public final Context plus(Context context) {
        return ContextDefaults.plusDefault(this, context);
    }

    @Override
    public final float getFloatValue() {
        return this.alphaState.g();
    }
}
