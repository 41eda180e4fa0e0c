// Stand-in for the app's shrunk nf.c_2: c is kotlinx-serialization-json's char-to-token table.
package nf;

import kotlinx.serialization.json.internal.CharMappings;

public final class c_2 {
    public static final byte[] c = CharMappings.CHAR_TO_TOKEN;
}
