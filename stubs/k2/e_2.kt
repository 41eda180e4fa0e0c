// Stand-in for Compose's internal char-sequence iterator: a CharacterIterator over sequence[0, end).
package k2

import java.text.CharacterIterator
import java.text.StringCharacterIterator

class e_2(sequence: CharSequence, end: Int) :
    CharacterIterator by StringCharacterIterator(sequence.subSequence(0, end).toString())
