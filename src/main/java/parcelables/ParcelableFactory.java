/*
 * Recreates many parcelable types from a Parcel through one Parcelable.Creator, choosing the type
 * by the int fixed at construction. createFromParcel reads each type's fields in sequence and
 * hands nested values to their own CREATOR objects, to serializable reads or to class-loader
 * parcelable reads. newArray builds an array of the class that carries the same number. Both
 * methods switch on the same field, so the numbers 0 to 28 each name one class in both, and any
 * other number, including a negative one, falls to ItemRecord.
 */
package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import java.security.KeyPair;
import java.security.interfaces.ECPublicKey;

import model.LocationAddress;

import protocol.ErrorData;
import protocol.OutcomeType;
import protocol.RequestData;
import protocol.ResponseData;

import records.ErrorRecord;
import records.ItemRecord;
import records.ParcelRecord;
import records.StateRecord;

import session.ArgsWrapper;
import session.CaptureErrorBlock;
import session.CaptureLocationBlock;
import session.DetailsParams;
import session.DisplayWrapper;
import session.EmptyParams;
import session.EncodedKeyPair;
import session.ErrorOutcome;
import session.ErrorReport;
import session.IconSpec;
import session.InfoRecord;
import session.MessageOutcome;
import session.NoneState;
import session.OptionParams;
import session.ParcelableArgs;
import session.PhotoUiState;
import session.PublicKeyParams;
import session.RequestConfig;
import session.ScreenActions;
import session.SelectPhotoBlock;
import session.SessionInfo;
import session.TextOptionParams;
import session.TextOutcome;
import session.TextParams;
import session.TextValue;
import session.ThrowableOutcome;

import app.threeds.MessageTransformer;

import ui.DisplaySettings;

public final class ParcelableFactory implements Parcelable.Creator {
    /**
     * Selects the target type for both methods, and because it is final, one instance serves the
     * same type for its whole life.
     */
    public final int type;

    public ParcelableFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Reads must follow the exact order and kinds used when the object was written, because a
        // Parcel keeps no field names and one misaligned read shifts every later value.
        switch (type) {
            case 0:
                // The class loader of NamedAddress is passed so that the nested parcelable's class
                // can be resolved when it is read back.
                return new NamedAddress(in.readString(), (LocationAddress) in.readParcelable(NamedAddress.class.getClassLoader()));
            case 1:
                // Both keys come back as serialized objects, and each cast throws
                // ClassCastException if the stream held another type.
                return new PublicKeyParams(in.readString(), (ECPublicKey) in.readSerializable(), (ECPublicKey) in.readSerializable());
            case 2:
                return new DetailsParams(in.readString(), TextValue.CREATOR.createFromParcel(in), in.readString(), in.readString(), in.readString(), in.readString());
            case 3:
                // The int is read only to move past it; the shared singleton is returned whatever
                // its value.
                in.readInt();
                return NoneState.INSTANCE;
            case 4:
                return new TextParams(in.readString());
            case 5:
                // The nullable boolean takes one flag int and, only if that flag is nonzero, a
                // second int. A flag of 0 gives null without reading further, and the pair 1 then
                // 0 gives false.
                return new TextOptionParams(in.readString(), in.readInt() == 0 ? null : in.readInt() != 0);
            case 6:
                return new OptionParams(in.readInt() == 0 ? null : in.readInt() != 0);
            case 7:
                in.readInt();
                return EmptyParams.INSTANCE;
            case 8:
                return new InfoRecord(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
            case 9:
                // The nested RequestData and EncodedKeyPair are read inline from this same parcel,
                // between the plain strings, in constructor-argument order.
                return new RequestConfig((MessageTransformer) in.readSerializable(), in.readString(), RequestData.CREATOR.createFromParcel(in), in.readString(), EncodedKeyPair.CREATOR.createFromParcel(in));
            case 10:
                return new EncodedKeyPair(in.createByteArray(), in.createByteArray());
            case 11:
                return new ErrorReport(ErrorData.CREATOR.createFromParcel(in));
            case 12:
                return new ScreenActions((Throwable) in.readSerializable());
            case 13:
                return new SelectPhotoBlock(RequestData.CREATOR.createFromParcel(in), ResponseData.CREATOR.createFromParcel(in), RequestConfig.CREATOR.createFromParcel(in));
            case 14:
                return new PhotoUiState(ErrorData.CREATOR.createFromParcel(in));
            case 15:
                // The outcome type is a flag int followed by the enum name: a flag of 0 yields
                // null, and an unknown name makes OutcomeType.valueOf throw
                // IllegalArgumentException. Cases 16 to 20 use the same pattern, with a
                // SessionInfo read after it.
                return new CaptureLocationBlock(in.readString(), in.readInt() == 0 ? null : OutcomeType.valueOf(in.readString()), SessionInfo.CREATOR.createFromParcel(in));
            case 16:
                return new CaptureErrorBlock(in.readString(), in.readInt() == 0 ? null : OutcomeType.valueOf(in.readString()), SessionInfo.CREATOR.createFromParcel(in));
            case 17:
                return new ErrorOutcome(ErrorData.CREATOR.createFromParcel(in), in.readInt() == 0 ? null : OutcomeType.valueOf(in.readString()), SessionInfo.CREATOR.createFromParcel(in));
            case 18:
                return new ThrowableOutcome((Throwable) in.readSerializable(), in.readInt() == 0 ? null : OutcomeType.valueOf(in.readString()), SessionInfo.CREATOR.createFromParcel(in));
            case 19:
                return new TextOutcome(in.readString(), in.readInt() == 0 ? null : OutcomeType.valueOf(in.readString()), SessionInfo.CREATOR.createFromParcel(in));
            case 20:
                return new MessageOutcome(in.readString(), in.readInt() == 0 ? null : OutcomeType.valueOf(in.readString()), SessionInfo.CREATOR.createFromParcel(in));
            case 21:
                return new IconSpec(in.readString(), (KeyPair) in.readSerializable(), InfoRecord.CREATOR.createFromParcel(in), in.readInt(), SessionInfo.CREATOR.createFromParcel(in));
            case 22:
                return new ArgsWrapper((ParcelableArgs) in.readParcelable(ArgsWrapper.class.getClassLoader()));
            case 23:
                return new DisplayWrapper(DisplaySettings.CREATOR.createFromParcel(in));
            case 24:
                return new SessionInfo(in.readString(), in.readString(), in.readString(), in.readString());
            case 25:
                return new TextValue(in.readString());
            case 26:
                // ParcelRecord, StateRecord and ItemRecord read their own fields from the parcel
                // inside their constructors.
                return new ParcelRecord(in);
            case 27:
                // Unlike the other cases, the fields here are assigned after construction, and the
                // three strings must be read before the two longs to match the written layout.
                ErrorRecord error = new ErrorRecord();
                error.type = in.readString();
                error.message = in.readString();
                error.details = in.readString();
                error.startTime = in.readLong();
                error.endTime = in.readLong();
                return error;
            case 28:
                return new StateRecord(in);
            default:
                // Any type outside 0 to 28 reaches this branch, so every unlisted number produces
                // an ItemRecord.
                return new ItemRecord(in);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Mirrors createFromParcel number for number with the same class names; size goes straight
        // to the array constructor, so a negative size throws NegativeArraySizeException.
        switch (type) {
            case 0:
                return new NamedAddress[size];
            case 1:
                return new PublicKeyParams[size];
            case 2:
                return new DetailsParams[size];
            case 3:
                return new NoneState[size];
            case 4:
                return new TextParams[size];
            case 5:
                return new TextOptionParams[size];
            case 6:
                return new OptionParams[size];
            case 7:
                return new EmptyParams[size];
            case 8:
                return new InfoRecord[size];
            case 9:
                return new RequestConfig[size];
            case 10:
                return new EncodedKeyPair[size];
            case 11:
                return new ErrorReport[size];
            case 12:
                return new ScreenActions[size];
            case 13:
                return new SelectPhotoBlock[size];
            case 14:
                return new PhotoUiState[size];
            case 15:
                return new CaptureLocationBlock[size];
            case 16:
                return new CaptureErrorBlock[size];
            case 17:
                return new ErrorOutcome[size];
            case 18:
                return new ThrowableOutcome[size];
            case 19:
                return new TextOutcome[size];
            case 20:
                return new MessageOutcome[size];
            case 21:
                return new IconSpec[size];
            case 22:
                return new ArgsWrapper[size];
            case 23:
                return new DisplayWrapper[size];
            case 24:
                return new SessionInfo[size];
            case 25:
                return new TextValue[size];
            case 26:
                return new ParcelRecord[size];
            case 27:
                return new ErrorRecord[size];
            case 28:
                return new StateRecord[size];
            default:
                return new ItemRecord[size];
        }
    }
}
