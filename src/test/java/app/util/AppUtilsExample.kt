/*
 * Runs each AppUtils helper once under Robolectric and prints the result, as a manual tour rather
 * than a check. The Android helpers use the Robolectric application, a fresh View given an
 * anonymous ViewModelStoreOwner, and the default connectivity state. deleteRecursively runs on a
 * temporary directory that holds one file. Nothing is asserted, so any exception other than the
 * one caught by runCatching ends the run.
 */
package app.util

import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.wnapp.id1714326037063.R
import java.nio.file.Files
import java.util.Locale
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Calls each job of AppUtils once and prints what comes back: mvn -q test -Dtest=AppUtilsExample */
@RunWith(RobolectricTestRunner::class)
class AppUtilsExample {
    @Test
    fun run(): Unit = with(AppUtils) {
        val app = RuntimeEnvironment.getApplication()
        println("word iterator: " + AppUtils(Locale.US, "hello world"))
        println("from source: " + AppUtils(null as p8.n0_2?))
        println("b(7) = " + INSTANCE.b(7))
        println("d([1,2,3,4], 1, 2) = " + INSTANCE.d(byteArrayOf(1, 2, 3, 4), 1, 2).toList())
        println("markers: $REMOVED_TASK $CLOSED_EMPTY")
        println("createAnimatable().value = " + createAnimatable().value)
        val dir = Files.createTempDirectory("example").toOkioPath()
        FileSystem.SYSTEM.write(dir / "file") { writeUtf8("x") }
        // The directory itself survives, as AppUtilsTest shows, so the list call that follows
        // succeeds and prints an empty list.
        deleteRecursively(FileSystem.SYSTEM, dir)
        println("after deleteRecursively: " + FileSystem.SYSTEM.list(dir))
        println("minRectSide([0,0,10,4]) = " + minRectSide(intArrayOf(0, 0, 10, 4)))
        val simple = ke.j0_2()
        // flexible takes simple as its lower bound, so the first check compares against that very
        // object.
        val flexible = ke.w_2(simple, ke.j0_2())
        println("lower, upper, isFlexible, asFlexibleType: " + listOf(flexible.lowerIfFlexible() === simple,
            flexible.upperIfFlexible() === flexible.p, flexible.isFlexible(), flexible.asFlexibleType() === flexible))
        println("throwBeyondBoundsError: " + runCatching { throwBeyondBoundsError() }.exceptionOrNull())
        println("binarySearch([1,3,5], 4) = " + binarySearch(intArrayOf(1, 3, 5), 4))
        println("lookupByte('{') = " + lookupByte('{'))
        println("millisToNanos(5) = " + millisToNanos(5))
        println("trailingZeros(0x50) = " + trailingZeros(0x50))
        println("getAppName = " + getAppName(app))
        val view = View(app)
        view.setViewModelStoreOwner(object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        })
        println("setViewModelStoreOwner tag set: " + (view.getTag(R.id.view_tree_view_model_store_owner) != null))
        println("isNetworkConnected = " + isNetworkConnected(app))
    }
}
