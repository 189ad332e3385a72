package v502

import java.io.File
import z6.l_2

/**
 * A [b_2] that supports [File] instances.
 *
 * @param a If true, include [File.lastModified] in the key.
 */
class a_2(val a: Boolean) : b_2<File> {
    /**
     * With a set, editing the file changes its key, e.g. "/x.png:1700" becomes "/x.png:1800".
     */
    override fun a(data: File, options: l_2) =
        if (a) "${data.path}:${data.lastModified()}" else data.path
}
