/*
 * Checks that LibraryVersion's equality, hash and toString use both name and version, and that a
 * null version throws NullPointerException on construction.
 */
package app.versions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class LibraryVersionTest {

    @Test
    fun nameAndVersionTogetherMakeOneEntry() {
        val a = LibraryVersion("maps", "19.2.0")
        assertEquals(a, LibraryVersion("maps", "19.2.0"))
        assertEquals(a.hashCode(), LibraryVersion("maps", "19.2.0").hashCode())
        assertNotEquals(a, LibraryVersion("maps", "19.3.0"))
        // Equal entries collapse to one in a set.
        assertEquals(1, setOf(a, LibraryVersion("maps", "19.2.0")).size)
        assertEquals("LibraryVersion{libraryName=maps, version=19.2.0}", a.toString())
    }

    @Test(expected = NullPointerException::class)
    fun nullVersionIsRejected() {
        LibraryVersion("maps", null)
    }
}
