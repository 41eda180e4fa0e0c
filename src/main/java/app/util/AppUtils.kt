package app.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.lifecycle.ViewModelStoreOwner
import com.wnapp.id1714326037063.R
import java.io.FileNotFoundException
import java.io.IOException
import java.text.BreakIterator
import java.util.Arrays
import java.util.Locale
import okio.FileSystem
import okio.Path
import kotlin.math.min

class AppUtils() : p8.q0_2, da.t_2 {

    /**
     * Sets up a word iterator over the whole [sequence].
     */
    constructor(locale: Locale?, sequence: CharSequence) : this() {
        val length = sequence.length
        require(sequence.length >= 0) { "input start index is outside the CharSequence" }
        require(length >= 0 && length <= sequence.length) { "input end index is outside the CharSequence" }
        val wordInstance = BreakIterator.getWordInstance(locale)
        wordInstance.setText(k2.e_2(sequence, length))
    }

    constructor(source: p8.n0_2?) : this()

    /**
     * Identity mapping, so b(5) returns 5 and any value, negative included, comes back unchanged.
     */
    override fun b(value: Int): Int = value

    /**
     * Copies the half-open range from index to index + count, so index 2 and count 3 yields bytes
     * 2, 3 and 4; a range running past the end is zero-padded by copyOfRange, and a negative count
     * throws.
     */
    override fun d(bytes: ByteArray?, index: Int, count: Int): ByteArray =
        Arrays.copyOfRange(bytes, index, count + index)

    companion object {
        @JvmField
        var cachedInstance: AppUtils? = null

        @JvmField
        var fallbackInstance: AppUtils? = null

        @JvmField
        val REMOVED_TASK = t.d_2("REMOVED_TASK", 2)

        @JvmField
        val CLOSED_EMPTY = t.d_2("CLOSED_EMPTY", 2)

        @JvmStatic
        fun createAnimatable(): Animatable<*, *> {
            // Starts at 0f and uses the spring default displacement threshold as the visibility
            // threshold, so the animation counts as settled once it is that close to its target.
            return Animatable(0f, Float.VectorConverter, Spring.DefaultDisplacementThreshold, "Animatable")
        }

        /**
         * Deletes everything inside [dir], but not [dir] itself. A missing [dir] is ignored;
         * the first failure is rethrown after all entries have been tried.
         */
        @JvmStatic
        fun deleteRecursively(fileSystem: FileSystem, dir: Path) {
            val entries: List<Path>
            try {
                entries = fileSystem.list(dir)
            } catch (ignored: FileNotFoundException) {
                return
            }

            var firstException: IOException? = null
            for (path in entries) {
                try {
                    // A directory is emptied first because deleting a non-empty directory fails;
                    // an exception from the nested call lands in the same handler, so remaining
                    // siblings are still tried.
                    if (fileSystem.metadata(path).isDirectory) {
                        deleteRecursively(fileSystem, path)
                    }
                    fileSystem.delete(path)
                } catch (e: IOException) {
                    // Only the first failure is kept; later ones are dropped.
                    if (firstException == null) {
                        firstException = e
                    }
                }
            }

            if (firstException != null) {
                throw firstException
            }
        }

        @JvmStatic
        fun minRectSide(rect: IntArray): Int {
            // Treats indices 0 to 3 as left, top, right, bottom, so [0, 0, 10, 4] gives min(10, 4)
            // = 4.
            return min(rect[2] - rect[0], rect[3] - rect[1])
        }

        @JvmStatic
        fun ke.c0_2.lowerIfFlexible(): ke.j0_2 = when (val type = Z0()) {
            is ke.j0_2 -> type
            is ke.w_2 -> type.o
        }

        @JvmStatic
        fun ke.c0_2.upperIfFlexible(): ke.j0_2 = when (val type = Z0()) {
            is ke.j0_2 -> type
            is ke.w_2 -> type.p
        }

        @JvmStatic
        fun throwBeyondBoundsError(): Nothing = throw IllegalStateException(
            "Lazy list does not support beyond bounds layout for the specified direction")

        @JvmStatic
        fun ke.c0_2.asFlexibleType(): ke.w_2 = Z0() as ke.w_2

        @JvmStatic
        fun binarySearch(arr: IntArray, item: Int): Int {
            var low = 0
            var high = arr.size - 1
            while (low <= high) {
                // The unsigned shift halves the sum correctly even when low + high overflows Int.
                val mid = (low + high).ushr(1)
                val midVal: Int = arr[mid]
                if (item > midVal)
                    low = mid + 1
                else if (item < midVal)
                    high = mid - 1
                else
                    return mid
            }
            // Encodes the insertion point: for [1, 3, 5] and item 4 the loop ends with low 2,
            // giving -3.
            return -(low + 1)
        }

        @JvmStatic
        fun lookupByte(ch: Char): Byte {
            // Characters from '~' upward, '~' included, yield 0 without touching the table.
            return if (ch < '~') {
                nf.c_2.c[ch.code]
            } else {
                0
            }
        }

        @JvmStatic
        fun millisToNanos(millis: Long): Long =
            if (millis > 0L) {
                // The threshold is Long.MAX_VALUE divided by one million, so larger inputs clamp
                // instead of overflowing; 5 gives 5_000_000, and zero or negative gives 0.
                if (millis >= 9_223_372_036_854L) Long.MAX_VALUE else millis * 1_000_000L
            } else {
                0L
            }

        /**
         * Number of trailing zero bits of [value], or -1 when [value] is 0.
         */
        @JvmStatic
        fun trailingZeros(value: Long): Int {
            var n = 0
            var x = value
            // Each step shifts out a zero block, halving the width still examined: for 80 only the
            // nibble step fires, leaving n = 4 and x = 5.
            if (x and 0xffffffffL == 0L) {
                n += 32
                x = x shr 32
            }
            if (x and 0xffffL == 0L) {
                n += 16
                x = x shr 16
            }
            if (x and 0xffL == 0L) {
                n += 8
                x = x shr 8
            }
            if (x and 0xfL == 0L) {
                n += 4
                x = x shr 4
            }
            // The lowest nibble is now nonzero unless the input was 0; the table counts its
            // trailing zeros, adding 0 for 5 so 80 yields 4.
            n += when (x.toInt() and 0xf) {
                0x8 -> 3
                0xC, 0x4 -> 2
                0xE, 0xA, 0x6, 0x2 -> 1
                0xF, 0xD, 0xB, 0x9, 0x7, 0x5, 0x3, 0x1 -> 0
                else -> return -1
            }
            return n
        }

        @JvmStatic
        fun getAppName(context: Context): String {
            var applicationInfo: ApplicationInfo? = null
            try {
                applicationInfo = context.packageManager.getApplicationInfo(context.applicationInfo.packageName, 0)
            } catch (e: Exception) {
                // The failure is only printed, leaving applicationInfo null so the name falls back
                // to "Unknown".
                e.printStackTrace()
            }
            return applicationInfo?.let { context.packageManager.getApplicationLabel(it) }?.toString() ?: "Unknown"
        }

        @JvmStatic
        fun ke.c0_2.isFlexible(): Boolean = Z0() is ke.w_2

        @JvmStatic
        fun View.setViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner?) {
            // Stores the owner as a view tag under that id; passing null clears it.
            setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner)
        }

        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null active network means nothing is connected; otherwise isConnected decides, and
            // each outcome logs under tag "d6".
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            if (activeNetwork == null) {
                Log.d("d6", "no internet connection")
                return false
            } else {
                if (activeNetwork.isConnected) {
                    Log.d("d6", " internet connection available...")
                    return true
                } else {
                    Log.d("d6", " internet connection")
                    return false
                }
            }
        }

        @JvmField
        val INSTANCE = AppUtils()
    }
}
