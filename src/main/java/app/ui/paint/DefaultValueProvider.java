/*
 * A single zero-argument function that produces a different value, or throws, depending on the
 * kind fixed at construction. Kinds 0 and 1 back the two provider holders in this package. Some
 * kinds return constants or new random IDs. One builds a disk cache sized from free storage, and
 * two look up SQLiteDatabase methods by reflection. Several kinds only throw an
 * IllegalStateException with a fixed message.
 */
package app.ui.paint;

import E0.f1_2;

import Hi.F_2;
import Hi.x_2;

import Li.C_2;
import Li.y_2;

import Ph.z_2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.StatFs;

import com.stripe.android.view.BecsDebitBsbEditText;

import java.io.File;
import java.lang.reflect.Method;
import java.util.UUID;

import app.home.I3_2;

public final class DefaultValueProvider implements fi.a_2 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        z_2 unit = z_2.a;
        // Each case is independent; kind selects exactly one branch and any value above 27 falls
        // to the default.
        switch (this.kind) {
            case 0:
                f1_2 holder = DefaultProviderHolder.lazyDefault;
                return PainterDefaults.value;
            case 1:
                return AlternatePainterDefaults.value;
            case 2:
                mi.i_2[] properties = Cj.r_2.h1;
                return E0.c_2.z("");
            case 3:
            case 4:
                return null;
            case 5:
                // Each call returns a fresh random UUID string, so results differ between
                // invocations.
                return UUID.randomUUID().toString();
            case 6:
                return "PaymentSheet must be created in the context of an Activity";
            case 7:
                return E0.c_2.z("");
            case 8:
                y_2 fileSystem = Li.q_2.a;
                C_2 directory = Li.q_2.b.e("coil3_disk_cache");
                // This 10 MiB value is kept whenever the directory or StatFs step below throws.
                long value = 10485760L;
                try {
                    File file = directory.f();
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs statFs = new StatFs(absolutePath);
                    long blockCount = statFs.getBlockCountLong();
                    // 2% of the volume, kept between 10 MiB and 250 MiB.
                    value = I3_2.f((long) (0.02 * (statFs.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
                } catch (Exception e) {
                }
                // The cache is built with the computed size, the file system and the
                // coil3_disk_cache directory under Li.q_2.b.
                return new F5.i_2(value, fileSystem, directory);
            case 9:
                // Kinds 9, 16–19 and 21–23 never return a value; each one throws
                // IllegalStateException with its own message.
                throw new IllegalStateException("CompositionLocal " + "LocalSavedStateRegistryOwner" + " not present");
            case 10:
                return F_2.b;
            case 11:
                return x_2.b;
            case 12:
                return Hi.u_2.b;
            case 13:
                return Hi.C_2.b;
            case 14:
                return Hi.g_2.b;
            case 15:
                mi.i_2[] moreProperties = Hj.c_2.a1;
                return E0.c_2.z("");
            case 16:
                throw new IllegalStateException("No strings!");
            case 17:
                throw new IllegalStateException("No NavController!");
            case 18:
                throw new IllegalStateException("No AppPreferences!");
            case 19:
                throw new IllegalStateException("No ToastManager!");
            case 20:
                return E0.c_2.z(Jj.q_2.l1);
            case 21:
                throw new IllegalStateException("No Typography provided");
            case 22:
                throw new IllegalStateException("No Colors provided");
            case 23:
                throw new IllegalStateException("No Shapes provided");
            case 24:
                try {
                    // The hidden getThreadSession method is looked up and made accessible. Any
                    // Throwable, including a missing method or access being refused, yields null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable e) {
                    return null;
                }
            case 25:
                try {
                    // Kind 25 takes the Method held by L4.b_2.d and searches its return type for a
                    // four-argument beginTransaction. It returns null if that Method is null, its
                    // return type is null, or the lookup throws.
                    Method method = (Method) ((Ph.g_2) L4.b_2.d).getValue();
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable e) {
                }
                return null;
            case 26:
                return L5.c_2.a;
            case 27:
                return unit;
            // Reading BecsDebitBsbEditText.r has no effect on the result; the default case returns
            // unit like kind 27.
            default:
                int fieldValue = BecsDebitBsbEditText.r;
                return unit;
        }
    }
}
