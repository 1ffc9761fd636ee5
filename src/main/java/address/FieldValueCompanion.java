/*
 * Returns FieldOptions' serializer from its lazy cached delegate, built on first request.
 */
package address;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class FieldValueCompanion {
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)FieldOptions.$cachedSerializer$delegate).getValue();
    }
}
