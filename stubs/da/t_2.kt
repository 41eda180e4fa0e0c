// Stand-in for the app's shrunk interface da.t_2: copies count bytes from index (AppUtils overrides d).
package da

interface t_2 {
    fun d(bytes: ByteArray?, index: Int, count: Int): ByteArray
}
