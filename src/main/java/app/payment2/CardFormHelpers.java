/*
 * Static helpers for a Compose card form and for turning bitmaps or resource ids into
 * BitmapDescriptor objects. CardFormScreen caches three controller method references in the
 * composition, turns each into a provided value, and hands them to E0.c_2.b together with the
 * content. fromBitmap and fromResource share the static factory field, which must be assigned
 * before either runs. Each builds a request parcel from that field, reads an IObjectWrapper binder
 * from the reply and recycles the reply. The string helpers read Resources through
 * ComposeResources.
 */
package app.payment2;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidedValue;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;

import java.util.Arrays;

import common.ComposableRestarter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;

public abstract class CardFormHelpers {
    /**
     * Shared by fromBitmap and fromResource. Both cast it to v8.k_2, so an assigned value of
     * another type fails with ClassCastException.
     */
    public static v8.m_2 factory;

    public static final void CardFormScreen(Hf.f_2 controller, M0.d_2 content, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(388083719);
        // Mask 6 covers controller's state bits in changed. When they are empty, the composer is
        // asked by equality if bit 8 is clear and by instance otherwise, giving 4 for changed or 2
        // for unchanged.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(controller) : composerImpl.changedInstance(controller)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 48 does the same for content, giving 32 when it changed or 16 when it did not.
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        // Mask 19 keeps the force bit and the unchanged bits of both parameters, and 18 means both
        // are unchanged with nothing forced. For example, dirty 2|16 = 18 lets the body be skipped
        // if the composer is skipping.
        if ((dirty & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            E0.f1_2 autofillLocal = zg.s1_2.a;
            composerImpl.startReplaceGroup(-1981019610);
            int controllerBits = dirty & 14;
            // A cached reference is rebuilt in three cases: controller was reported changed
            // (controllerBits 4), bit 8 is set and the instance differs, or the slot still equals
            // the empty marker. This keeps each reference bound to the current controller.
            boolean autofillInvalid = controllerBits == 4 || ((dirty & 8) != 0 && composerImpl.changedInstance(controller));
            Object autofillRef = composerImpl.rememberedValue();
            Object empty = E0.l.a;
            if (autofillInvalid || autofillRef == empty) {
                Qe.d_2 autofillReference = new Qe.d_2(1, controller, Hf.f_2.class, "onAutofill", "onAutofill(Ljava/lang/String;)V", 0, 27);
                composerImpl.updateRememberedValue(autofillReference);
                autofillRef = autofillReference;
            }
            KFunction onAutofill = (KFunction) autofillRef;
            composerImpl.end(false);
            ProvidedValue autofillValue = autofillLocal.a(onAutofill);
            E0.f1_2 cardNumberCompletedLocal = ug.d_2.a;
            composerImpl.startReplaceGroup(-1981016975);
            boolean completedInvalid = controllerBits == 4 || ((dirty & 8) != 0 && composerImpl.changedInstance(controller));
            Object completedRef = composerImpl.rememberedValue();
            if (completedInvalid || completedRef == empty) {
                V0.g_2 completedReference = new V0.g_2(0, controller, Hf.f_2.class, "onCardNumberCompleted", "onCardNumberCompleted()V", 0, 12);
                composerImpl.updateRememberedValue(completedReference);
                completedRef = completedReference;
            }
            KFunction onCardNumberCompleted = (KFunction) completedRef;
            composerImpl.end(false);
            // The completion reference is used as a Function0 and wrapped in Xf.d_2 before it
            // becomes a provided value.
            ProvidedValue cardNumberCompletedValue = cardNumberCompletedLocal.a(new Xf.d_2((Function0) onCardNumberCompleted));
            E0.f1_2 disallowedBrandLocal = ug.b_2.a;
            composerImpl.startReplaceGroup(-1981014152);
            boolean disallowedInvalid = controllerBits == 4 || ((dirty & 8) != 0 && composerImpl.changedInstance(controller));
            Object disallowedRef = composerImpl.rememberedValue();
            if (disallowedInvalid || disallowedRef == empty) {
                Qe.d_2 disallowedReference = new Qe.d_2(1, controller, Hf.f_2.class, "onDisallowedCardBrandEntered", "onDisallowedCardBrandEntered(Lcom/stripe/android/model/CardBrand;)V", 0, 28);
                composerImpl.updateRememberedValue(disallowedReference);
                disallowedRef = disallowedReference;
            }
            KFunction onDisallowedCardBrandEntered = (KFunction) disallowedRef;
            composerImpl.end(false);
            // All three provided values go to E0.c_2.b in one call, together with the content
            // wrapped in Ke.a_2 under key 94700359.
            E0.c_2.b(new ProvidedValue[]{autofillValue, cardNumberCompletedValue, disallowedBrandLocal.a(new Xf.c_2((Function1) onDisallowedCardBrandEntered))}, M0.e_2.d(94700359, new Ke.a_2(content, 9), composerImpl), composerImpl, 56);
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope == null) {
            return;
        }
        // A ComposableRestarter holding the original arguments and changed flags is stored on the
        // returned scope. When no scope is returned, nothing is stored.
        recomposeScope.d = new ComposableRestarter(controller, content, changed, 13);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        W7.F_2.i(image, "image must not be null");
        try {
            v8.m_2 descriptorFactory = factory;
            W7.F_2.i(descriptorFactory, "IBitmapDescriptorFactory is not initialized");
            C8.a_2 delegate = (v8.k_2) descriptorFactory;
            Parcel data = delegate.b0();
            v8.j_2.c(data, image);
            Parcel reply = delegate.a0(data, 6);
            // The binder must be read before recycle, because the reply parcel is not touched
            // after it. The wrapper then becomes the BitmapDescriptor.
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
            reply.recycle();
            return new BitmapDescriptor(wrapper);
        } catch (RemoteException e10) {
            throw new A8.b_2(e10, 0);
        }
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        try {
            v8.m_2 descriptorFactory = factory;
            W7.F_2.i(descriptorFactory, "IBitmapDescriptorFactory is not initialized");
            C8.a_2 delegate = (v8.k_2) descriptorFactory;
            Parcel data = delegate.b0();
            // The resource id is the only value written before the call with 1. The reply is read
            // the same way as in fromBitmap.
            data.writeInt(resourceId);
            Parcel reply = delegate.a0(data, 1);
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
            reply.recycle();
            return new BitmapDescriptor(wrapper);
        } catch (RemoteException e10) {
            throw new A8.b_2(e10, 0);
        }
    }

    public static final String formatStringResource(int i, Object[] objArr, Composer composer) {
        android.content.res.Resources resources = ComposeResources.resources(composer);
        // Arrays.copyOf hands getString a fresh copy of objArr as its format arguments. A null
        // objArr fails on objArr.length.
        return resources.getString(i, Arrays.copyOf(objArr, objArr.length));
    }

    public static final String stringResource(Composer composer, int i) {
        return ComposeResources.resources(composer).getString(i);
    }
}
