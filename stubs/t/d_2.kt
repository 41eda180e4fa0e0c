// Stand-in for kotlinx.coroutines' internal Symbol, merged by the shrinker with other classes that
// the int tells apart: a named marker compared by identity.
package t

class d_2(val name: String, val kind: Int) {
    override fun toString() = "<$name>"
}
