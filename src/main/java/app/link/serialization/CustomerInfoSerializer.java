/*
 * Reads and writes CustomerInfo as a two-element structure, email at index 0 and country at index
 * 1. One shared instance and descriptor are created in the static block. On both write and read,
 * each element goes through p0_2.a, and childSerializers lists z0.d of it for both. Deserialize
 * records which indexes it saw in a bit mask and hands it to the CustomerInfo constructor.
 */
package app.link.serialization;

import Gi.C_2;
import Gi.a0_2;
import Gi.c0_2;
import Gi.p0_2;

import app.payment2.z0;

public final class CustomerInfoSerializer implements C_2 {
    public static final CustomerInfoSerializer instance;
    private static final Ei.g_2 descriptor;

    static {
        CustomerInfoSerializer customerInfoSerializer = new CustomerInfoSerializer();
        instance = customerInfoSerializer;
        // The names are added in the order that fixes their indexes, email as 0 and country as 1;
        // the 2 passed here equals the number of names added.
        c0_2 pluginGeneratedSerialDescriptor = new c0_2("com.stripe.android.link.serialization.PopupPayload.CustomerInfo", customerInfoSerializer, 2);
        pluginGeneratedSerialDescriptor.k("email", false);
        pluginGeneratedSerialDescriptor.k("country", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Ci.b_2[] childSerializers() {
        p0_2 stringSerializer = p0_2.a;
        return new Ci.b_2[]{z0.d(stringSerializer), z0.d(stringSerializer)};
    }

    @Override
    public final Object deserialize(Fi.d_2 decoder) {
        Ei.g_2 serialDescriptor = descriptor;
        Fi.b_2 beginStructure = decoder.b(serialDescriptor);
        String str = null;
        String str2 = null;
        // The loop runs until the decoder reports -1, so elements may arrive in any order. An
        // index seen twice keeps its last value, and any index other than 0 or 1 throws Ci.n_2.
        boolean z = true;
        int i = 0;
        while (z) {
            int decodeElementIndex = beginStructure.d(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = (String) beginStructure.o(serialDescriptor, 0, p0_2.a, str);
                // Bit 1 marks email and bit 2 marks country, so if only country was read, i ends
                // as 2 and both present gives 3.
                i |= 1;
            } else {
                if (decodeElementIndex != 1) {
                    throw new Ci.n_2(decodeElementIndex);
                }
                str2 = (String) beginStructure.o(serialDescriptor, 1, p0_2.a, str2);
                i |= 2;
            }
        }
        beginStructure.k(serialDescriptor);
        return new CustomerInfo(i, str, str2);
    }

    @Override
    public final Ei.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Fi.e_2 encoder, Object obj) {
        CustomerInfo customerInfo = (CustomerInfo) obj;
        Ei.g_2 serialDescriptor = descriptor;
        Fi.c_2 beginStructure = encoder.b(serialDescriptor);
        p0_2 stringSerializer = p0_2.a;
        beginStructure.E(serialDescriptor, 0, stringSerializer, customerInfo.email);
        beginStructure.E(serialDescriptor, 1, stringSerializer, customerInfo.country);
        beginStructure.h();
    }

    @Override
    public final Ci.b_2[] typeParametersSerializers() {
        return a0_2.b;
    }
}
