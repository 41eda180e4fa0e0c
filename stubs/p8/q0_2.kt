// Stand-in for the app's shrunk interface p8.q0_2: maps an Int to an Int (AppUtils overrides b).
package p8

interface q0_2 {
    fun b(value: Int): Int
}
