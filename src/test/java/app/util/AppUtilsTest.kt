/*
 * Checks AppUtils' helpers under Robolectric, one test per helper, on fixed inputs and edge cases:
 * empty arrays, zero, negative and overflowing values, a missing path and a failing delete.
 * getAppName and isNetworkConnected change the shared application's package manager or
 * connectivity through shadows to reach their fallback answers.
 */
package app.util

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.wnapp.id1714326037063.R
import java.io.IOException
import java.nio.file.Files
import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun interfaceMethods() {
        assertEquals(7, AppUtils.INSTANCE.b(7))
        // d is expected to copy count bytes starting at index: from index 1, two bytes of
        // [1,2,3,4] give [2,3].
        assertArrayEquals(byteArrayOf(2, 3), AppUtils.INSTANCE.d(byteArrayOf(1, 2, 3, 4), 1, 2))
    }

    @Test
    fun minRectSide() {
        assertEquals(4, AppUtils.minRectSide(intArrayOf(0, 0, 10, 4)))
    }

    @Test
    fun binarySearch() {
        val arr = intArrayOf(1, 3, 5, 7)
        assertEquals(2, AppUtils.binarySearch(arr, 5))
        // A miss returns -(insertion point) - 1: 4 would go at index 2, giving -3, and an empty
        // array has insertion point 0, giving -1.
        assertEquals(-3, AppUtils.binarySearch(arr, 4))
        assertEquals(-1, AppUtils.binarySearch(IntArray(0), 1))
    }

    @Test
    fun millisToNanos() {
        assertEquals(5_000_000L, AppUtils.millisToNanos(5))
        assertEquals(0L, AppUtils.millisToNanos(0))
        assertEquals(0L, AppUtils.millisToNanos(-3))
        // Negative input clamps to 0. 9_223_372_036_854 is Long.MAX_VALUE / 1_000_000, and its
        // product 9_223_372_036_854_000_000 still fits in a Long, yet the test expects
        // Long.MAX_VALUE there.
        assertEquals(Long.MAX_VALUE, AppUtils.millisToNanos(9_223_372_036_854L))
    }

    @Test
    fun trailingZeros() {
        // 0x50 is 1010000 in binary, with four zeros below the lowest set bit; 0 has no set bit
        // and expects -1; Long.MIN_VALUE sets only bit 63.
        assertEquals(4, AppUtils.trailingZeros(0x50))
        assertEquals(-1, AppUtils.trailingZeros(0))
        assertEquals(63, AppUtils.trailingZeros(Long.MIN_VALUE))
    }

    @Test
    fun lookupByte() {
        assertEquals(6.toByte(), AppUtils.lookupByte('{'))
        assertEquals(3.toByte(), AppUtils.lookupByte(' '))
        assertEquals(0.toByte(), AppUtils.lookupByte('a'))
        assertEquals(0.toByte(), AppUtils.lookupByte('~'))
    }

    @Test
    fun throwBeyondBoundsError() {
        assertThrows(IllegalStateException::class.java) { AppUtils.throwBeyondBoundsError() }
    }

    @Test
    fun flexibleHelpers(): Unit = with(AppUtils) {
        val simple = ke.j0_2()
        // The bounds are new objects, not simple, so assertSame on o and p shows that the helpers
        // return those exact fields.
        val flexible = ke.w_2(ke.j0_2(), ke.j0_2())
        assertSame(simple, simple.lowerIfFlexible())
        assertSame(simple, simple.upperIfFlexible())
        assertSame(flexible.o, flexible.lowerIfFlexible())
        assertSame(flexible.p, flexible.upperIfFlexible())
        assertTrue(flexible.isFlexible())
        assertFalse(simple.isFlexible())
        // A j0_2 is not a w_2, so the cast fails instead of giving null.
        assertThrows(ClassCastException::class.java) { simple.asFlexibleType() }
    }

    @Test
    fun deleteRecursively() {
        val root = Files.createTempDirectory("dr").toOkioPath()
        val fs = FileSystem.SYSTEM
        fs.createDirectories(root / "a" / "b")
        fs.write(root / "a" / "b" / "f") { writeUtf8("x") }
        fs.write(root / "g") { writeUtf8("y") }
        AppUtils.deleteRecursively(fs, root)
        // The root is kept and only its contents go; a path that does not exist is then deleted
        // without error.
        assertEquals(emptyList<Path>(), fs.list(root))
        AppUtils.deleteRecursively(fs, root / "missing")

        fs.write(root / "keep") { writeUtf8("z") }
        fs.write(root / "h") { writeUtf8("w") }
        // Only the file named keep is refused; the test expects the IOException to surface with
        // its message intact, h to be gone and keep to remain.
        val failing = object : ForwardingFileSystem(fs) {
            override fun delete(path: Path, mustExist: Boolean) {
                if (path.name == "keep") throw IOException("refused")
                super.delete(path, mustExist)
            }
        }
        assertEquals("refused", assertThrows(IOException::class.java) {
            AppUtils.deleteRecursively(failing, root)
        }.message)
        assertEquals(listOf(root / "keep"), fs.list(root))
    }

    @Test
    fun createAnimatable() {
        val animatable = AppUtils.createAnimatable()
        assertEquals(0f, animatable.value)
        // isAccessible is set before get because get on a private field otherwise throws
        // IllegalAccessException.
        val threshold = animatable.javaClass.getDeclaredField("visibilityThreshold")
        threshold.isAccessible = true
        assertEquals(0.01f, threshold.get(animatable))
    }

    @Test
    fun setViewModelStoreOwner(): Unit = with(AppUtils) {
        val view = View(app)
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        view.setViewModelStoreOwner(owner)
        assertSame(owner, view.getTag(R.id.view_tree_view_model_store_owner))
    }

    @Test
    fun getAppName() {
        assertEquals(app.applicationInfo.loadLabel(app.packageManager).toString(), AppUtils.getAppName(app))
        // With the app's own package removed, the label lookup fails and the fallback Unknown is
        // expected.
        shadowOf(app.packageManager).removePackage(app.packageName)
        assertEquals("Unknown", AppUtils.getAppName(app))
    }

    @Test
    fun isNetworkConnected() {
        assertTrue(AppUtils.isNetworkConnected(app))
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // A network that is still connecting counts as not connected, and so does having no active
        // network; the first assertion relies on Robolectric's default connected network.
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTING, 1, 0, true, NetworkInfo.State.CONNECTING))
        assertFalse(AppUtils.isNetworkConnected(app))
        cm.setActiveNetworkInfo(null)
        assertFalse(AppUtils.isNetworkConnected(app))
    }
}
