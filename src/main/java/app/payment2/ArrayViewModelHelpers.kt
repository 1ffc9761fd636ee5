/*
 * Array-splicing helpers return new copies with one or two slots inserted or removed.
 * unwrapPayload turns a PayloadState into its Payload, and createViewModel picks a provider
 * factory and fetches a ViewModel by key or by class. Both @JvmStatic entry points delegate to
 * createViewModel with a null key.
 */
package app.payment2

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.reflect.KClass

object ArrayViewModelHelpers {
    /**
     * Builds a copy two slots longer, with o and o1 at i and i+1 and the tail shifted right. For
     * os [a, b] and i = 1 the result is [a, o, o1, b]. i must lie in 0..os.size or copyInto
     * throws.
     */
    fun insertPair(os: Array<Any?>, i: Int, o: Any?, o1: Any?): Array<Any?> {
        val result = arrayOfNulls<Any?>(os.size + 2)
        os.copyInto(result, 0, 0, i)
        os.copyInto(result, i + 2, i, os.size)
        result[i] = o
        result[i + 1] = o1
        return result
    }

    /**
     * Drops slots i and i+1, so i + 2 must not exceed os.size. For example, [a, b, c, d] with i =
     * 1 gives [a, d].
     */
    fun removePair(i: Int, os: Array<Any?>): Array<Any?> {
        val result = arrayOfNulls<Any?>(os.size - 2)
        os.copyInto(result, 0, 0, i)
        os.copyInto(result, i, i + 2, os.size)
        return result
    }

    fun removeAt(i: Int, os: Array<Any?>): Array<Any?> {
        val result = arrayOfNulls<Any?>(os.size - 1)
        os.copyInto(result, 0, 0, i)
        os.copyInto(result, i, i + 1, os.size)
        return result
    }

    fun unwrapPayload(state: PayloadState): Payload? = when (state) {
        is PayloadState.Ready -> state.payload
        is PayloadState.Updated -> state.payload
        is PayloadState.Empty -> null
    }

    fun <VM : ViewModel> createViewModel(
        owner: ViewModelStoreOwner,
        clazz: KClass<VM>,
        key: String?,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras
    ): VM {
        // Factory precedence is an explicit factory first, then the owner's default factory, else
        // ViewModelProvider.create(owner), which is not given extras.
        val provider: ViewModelProvider = run {
            if (factory != null) {
                ViewModelProvider(owner.viewModelStore, factory, extras)
            } else {
                if (owner is HasDefaultViewModelProviderFactory) {
                    ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
                } else {
                    ViewModelProvider.create(owner)
                }
            }
        }
        // With a key, several instances of one class can live in the same store. Without one, the
        // provider uses its class-based default key.
        return if (key != null) {
            provider[key, clazz]
        } else {
            provider[clazz]
        }
    }

    // Five-bit chunk of the value at the given shift.
    fun extractBits(i: Int, i1: Int): Int =
        (i shr i1) and 0x1F

    /** createViewModel with a null key, as the subscriptions screen calls it. */
    @JvmStatic
    fun <VM : ViewModel> viewModel(clazz: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras,
                                   composer: androidx.compose.runtime.Composer?): VM = createViewModel(owner, clazz.kotlin, null, factory, extras)

    @JvmStatic
    @Composable
    fun <VM : ViewModel> createViewModelForClass(
        clazz: Class<VM>,
        owner: ViewModelStoreOwner,
        factory: ViewModelFactory?,
        extras: CreationExtras
    ): VM = createViewModel(
        owner,
        clazz.kotlin,
        null,
        factory,
        extras
    )
}
