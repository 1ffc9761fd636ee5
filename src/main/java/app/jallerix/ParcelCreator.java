/*
 * Rebuilds this package's Parcelable types from a Parcel, picking the type by the kind each
 * CREATOR passes in, and makes arrays of that type. Each branch reads fields in the same order the
 * matching writeToParcel wrote them, so any change to a writer's order or count must be copied
 * here. A nullable field is preceded by an int presence flag, where 0 means null. Nested types are
 * read through their own CREATOR on the same parcel.
 */
package app.jallerix;

import android.os.Parcel;
import android.os.Parcelable;

import app.ride.flow.RideArgs;

import com.stripe.android.paymentsheet.model.SelectionModel;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The CREATOR fields fix the kind numbers, for example ShapeValues passes 6; any kind
        // other than 0 to 12 falls to ErrorHolder.
        switch (kind) {
            case 0: { // SelectedPaymentMethod
                String method = parcel.readString();
                // Enum.valueOf throws IllegalArgumentException for an unknown name and
                // NullPointerException for a null one, so the written string must exactly match a
                // FutureUsage constant.
                FutureUsage finalUsage = (FutureUsage) Enum.valueOf(
                        FutureUsage.class, parcel.readString());
                return new SelectedPaymentMethod(method, finalUsage);
            }
            case 1: { // LinkDisplay
                String name = parcel.readString();
                // The explicit check fails early on a missing name. The two accepted names map to
                // the codes LinkDisplay writes, so "Never" becomes 2.
                if (name == null) {
                    throw new NullPointerException("Name is null");
                }
                int mode;
                if (name.equals("Automatic")) {
                    mode = 1;
                } else if (name.equals("Never")) {
                    mode = 2;
                } else {
                    throw new IllegalArgumentException(
                            "No enum constant com.stripe.android.paymentsheet.PaymentSheet.LinkConfiguration.Display."
                                    .concat(name));
                }
                return new LinkDisplay(mode);
            }
            case 2: { // AppearanceConfig
                // Java evaluates arguments left to right, which keeps the reads in written order:
                // two ThemeSpec values back to back, then the float pair, then the int and float
                // pair.
                return new AppearanceConfig(
                        ThemeSpec.CREATOR.createFromParcel(parcel),
                        ThemeSpec.CREATOR.createFromParcel(parcel),
                        OptionalFloatPair.CREATOR.createFromParcel(parcel),
                        OptionalIntFloat.CREATOR.createFromParcel(parcel));
            }
            case 3: { // ThemeSpec
                // A nonzero flag int is followed by the optional first value, then four required
                // ints come after it; a null first field therefore takes one int and a present one
                // takes two.
                return new ThemeSpec(
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt());
            }
            case 4: { // OptionalFloatPair
                Float fontScale = null;
                // Each optional float is a flag int followed by the float only when the flag is
                // nonzero, and a zero flag reads nothing more for that field.
                if (parcel.readInt() != 0) {
                    fontScale = Float.valueOf(parcel.readFloat());
                }
                Float mdcScale = null;
                if (parcel.readInt() != 0) {
                    mdcScale = Float.valueOf(parcel.readFloat());
                }
                return new OptionalFloatPair(fontScale, mdcScale);
            }
            case 5: { // OptionalIntFloat
                Integer size = null;
                if (parcel.readInt() != 0) {
                    size = Integer.valueOf(parcel.readInt());
                }
                Float scale = null;
                if (parcel.readInt() != 0) {
                    scale = Float.valueOf(parcel.readFloat());
                }
                return new OptionalIntFloat(size, scale);
            }
            case 6: { // ShapeValues
                return new ShapeValues(parcel.readFloat(), parcel.readFloat());
            }
            case 7: { // FloatIntPair
                float value = parcel.readFloat();
                // The required float comes first, then a flagged optional int, so a null tint
                // takes one int and a present one takes two.
                Integer tint = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                return new FloatIntPair(value, tint);
            }
            case 8: { // PaymentSelectionState
                // The selection is read with this class's class loader. customerState is flagged
                // here, unlike case 9, where it is always present and read directly.
                SelectionModel selection = (SelectionModel)
                        parcel.readParcelable(PaymentSelectionState.class.getClassLoader());
                CustomerState customerState = parcel.readInt() == 0
                        ? null
                        : CustomerState.CREATOR.createFromParcel(parcel);
                String lastFour = parcel.readString();
                Integer lastFourLen = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String allCardBrands = parcel.readString();
                return new PaymentSelectionState(
                        selection, customerState, lastFour, lastFourLen, allCardBrands);
            }
            case 9: { // PaymentSheetArgs
                RideArgs paymentIntentClientSecret = (RideArgs)
                        parcel.readParcelable(PaymentSheetArgs.class.getClassLoader());
                CustomerState customerState = CustomerState.CREATOR.createFromParcel(parcel);
                String merchantName = parcel.readString();
                Integer number = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                // Any nonzero int is read as true, not only 1.
                boolean hasExternalPaymentMethods = parcel.readInt() != 0;
                return new PaymentSheetArgs(
                        paymentIntentClientSecret,
                        customerState,
                        merchantName,
                        number,
                        hasExternalPaymentMethods);
            }
            case 10: { // ResultWrapper
                PaymentSheetResult result =
                        (PaymentSheetResult) parcel.readParcelable(
                                ResultWrapper.class.getClassLoader());
                return new ResultWrapper(result);
            }
            case 11: { // UnitStateA
                // The single int is read and thrown away so the parcel position moves past it, and
                // the shared instance is returned instead of a new object.
                parcel.readInt();
                return UnitStateA.INSTANCE;
            }
            case 12: { // UnitStateB
                parcel.readInt();
                return UnitStateB.INSTANCE;
            }
            default: { // ErrorHolder
                // Kinds outside 0 to 12 read a serialized Throwable.
                Throwable error = (Throwable) parcel.readSerializable();
                return new ErrorHolder(error);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same kind-to-type mapping as createFromParcel, so each array has the type of
        // the objects this creator makes.
        switch (kind) {
            case 0: return new SelectedPaymentMethod[size];
            case 1: return new LinkDisplay[size];
            case 2: return new AppearanceConfig[size];
            case 3: return new ThemeSpec[size];
            case 4: return new OptionalFloatPair[size];
            case 5: return new OptionalIntFloat[size];
            case 6: return new ShapeValues[size];
            case 7: return new FloatIntPair[size];
            case 8: return new PaymentSelectionState[size];
            case 9: return new PaymentSheetArgs[size];
            case 10: return new ResultWrapper[size];
            case 11: return new UnitStateA[size];
            case 12: return new UnitStateB[size];
            default: return new ErrorHolder[size];
        }
    }
}
