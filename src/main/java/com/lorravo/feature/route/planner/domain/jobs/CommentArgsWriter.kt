/*
 * Puts a free-text rating comment into a work Data.Builder under the key "comment".
 */
package com.lorravo.feature.route.planner.domain.jobs

import androidx.work.Data
import app.work.putString

internal class CommentArgsWriter(private val comment: String) : (Data.Builder) -> Unit {

    override fun invoke(data: Data.Builder) {
        data.putString("comment", comment)
    }
}
