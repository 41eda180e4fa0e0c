// Stand-in for kotlin-reflect's KotlinType (c0_2), SimpleType (j0_2) and FlexibleType (w_2), whose
// jar strips their Kotlin metadata: sealed with just these two kinds. Z0 is unwrap().
package ke

sealed class c0_2 {
    fun Z0(): c0_2 = this
}

class j0_2 : c0_2()

class w_2(val o: j0_2, val p: j0_2) : c0_2()
