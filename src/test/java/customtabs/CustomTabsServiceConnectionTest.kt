/*
 * Checks how the tabs service connection turns the binder it receives into a TabsClient, and that
 * the callback stub answers binder transactions. A binder with nothing attached under the callback
 * descriptor reaches the client wrapped in CustomTabsSessionProxy. A binder that has an object
 * attached there is used directly as the service. The connection throws IllegalStateException
 * until it is given an application context.
 */
package customtabs

import android.content.ComponentName
import android.os.Binder
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tabsipc.CustomTabsCallback
import tabsipc.CustomTabsService
import tabsipc.CustomTabsSessionProxy

@RunWith(RobolectricTestRunner::class)
class CustomTabsServiceConnectionTest {
    private val name = ComponentName("com.example.browser", "com.example.browser.TabsService")
    /**
     * Set by the connection's callback on each connect, so it holds the latest client.
     */
    private var client: TabsClient? = null
    private val connection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(name: ComponentName, client: TabsClient) {
            this@CustomTabsServiceConnectionTest.client = client
        }
        override fun onServiceDisconnected(name: ComponentName) {}
    }

    @Test
    fun aRemoteServiceIsReachedThroughAProxyAndALocalOneDirectly() {
        // Connecting before setApplicationContext throws.
        assertThrows(IllegalStateException::class.java) { connection.onServiceConnected(name, Binder()) }
        connection.setApplicationContext(RuntimeEnvironment.getApplication())

        val remote = Binder()
        connection.onServiceConnected(name, remote)
        assertSame(remote, (client!!.service as CustomTabsSessionProxy).remote)
        assertEquals(name, client!!.componentName)

        val local = object : Binder(), CustomTabsCallback { override fun asBinder() = this }
        // Registers the object under the callback descriptor, so the binder reports itself as a
        // local implementation.
        local.attachInterface(local, CustomTabsCallback.descriptor)
        connection.onServiceConnected(name, local)
        assertSame(local, client!!.service)
    }

    @Test
    fun theCallbackStubAnswersItsDescriptorAndChecksTheInterfaceToken() {
        val stub = CustomTabsServiceStub()
        val reply = Parcel.obtain()
        // The reply to this transaction code carries the service descriptor as a string.
        assertTrue(stub.transact(1598968902, Parcel.obtain(), reply, 0))
        reply.setDataPosition(0)
        assertEquals(CustomTabsService.descriptor, reply.readString())

        val call = Parcel.obtain().apply {
            // A call must open with the interface token, which the stub checks before reading the
            // arguments.
            writeInterfaceToken(CustomTabsService.descriptor)
            writeString("extra")
            writeInt(0)
            setDataPosition(0)
        }
        val answer = Parcel.obtain()
        assertTrue(stub.transact(7, call, answer, 0))
        answer.setDataPosition(0)
        // readException throws if the stub wrote an exception, so getting past it means the call
        // succeeded; the 0 read next is the stub's result.
        answer.readException()
        assertEquals(0, answer.readInt())
    }
}
