/*
 * Reads and writes MerchantInfo as two elements, businessName at index 0 and country at index 1,
 * via one instance and descriptor built once in the static block. Unlike CustomerInfoSerializer,
 * index 0 is written with u and read with y directly. Country goes through p0_2.a, matching the
 * z0.d entry in childSerializers.
 */
package app.link.serialization;

import Gi.C_2;
import Gi.a0_2;
import Gi.c0_2;
import Gi.p0_2;

import app.payment2.z0;

public final class MerchantInfoSerializer implements C_2 {
    public static final MerchantInfoSerializer instance;
    private static final Ei.g_2 descriptor;

    static {
        MerchantInfoSerializer merchantInfoSerializer = new MerchantInfoSerializer();
        instance = merchantInfoSerializer;
        c0_2 pluginGeneratedSerialDescriptor = new c0_2("com.stripe.android.link.serialization.PopupPayload.MerchantInfo", merchantInfoSerializer, 2);
        pluginGeneratedSerialDescriptor.k("businessName", false);
        pluginGeneratedSerialDescriptor.k("country", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Ci.b_2[] childSerializers() {
        p0_2 stringSerializer = p0_2.a;
        return new Ci.b_2[]{stringSerializer, z0.d(stringSerializer)};
    }

    @Override
    public final Object deserialize(Fi.d_2 decoder) {
        Ei.g_2 serialDescriptor = descriptor;
        Fi.b_2 beginStructure = decoder.b(serialDescriptor);
        String str = null;
        String str2 = null;
        int i = 0;
        boolean z = true;
        // Decoding stops at -1, and indexes may arrive in any order. Any index other than 0 or 1
        // throws Ci.n_2.
        while (z) {
            int decodeElementIndex = beginStructure.d(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.y(serialDescriptor, 0);
                // The mask gets 1 for businessName and 2 for country, so both present gives 3; it
                // reaches the MerchantInfo constructor unchanged.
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
        return new MerchantInfo(i, str, str2);
    }

    @Override
    public final Ei.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Fi.e_2 encoder, Object obj) {
        MerchantInfo merchantInfo = (MerchantInfo) obj;
        Ei.g_2 serialDescriptor = descriptor;
        Fi.c_2 beginStructure = encoder.b(serialDescriptor);
        // Writes follow the descriptor indexes, and h is called only after both elements.
        beginStructure.u(serialDescriptor, 0, merchantInfo.businessName);
        beginStructure.E(serialDescriptor, 1, p0_2.a, merchantInfo.country);
        beginStructure.h();
    }

    @Override
    public final Ci.b_2[] typeParametersSerializers() {
        return a0_2.b;
    }
}
