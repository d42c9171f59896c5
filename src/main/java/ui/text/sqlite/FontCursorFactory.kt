/*
 * Acts as a four-argument callback whose behavior depends on kind. Kind 0 resolves a Typeface
 * through the cache's resolver, and any other kind wraps the SQLite query, hands it to a
 * QueryListener and builds a SQLiteCursor. The meaning of target changes with kind: it is a
 * TypefaceCache for 0 and a QueryListener otherwise.
 */
package ui.text.sqlite

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import database.QueryListener
import font.FontProvider
import font.FontRequest
import font.FontStyle
import font.FontSuccess
import font.FontSynthesis
import font.FontWeight
import sqlite.QueryWrapper
import typeface.TypefaceHolder

internal class FontCursorFactory(
    val kind: Int,
    val target: Any?,
) : (Any?, Any?, Any?, Any?) -> Any {

    // Kind 0 resolves a typeface; any other kind binds the query and opens a cursor.
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
    ): Any = when (kind) {
        0 -> {
            val request = first as FontRequest?
            val weight = second as FontWeight
            val style = third as FontStyle
            val synthesis = fourth as FontSynthesis
            val cache = target as TypefaceCache
            val result = (cache.fontResolver as FontProvider).resolve(request, weight, style, synthesis)
            val typeface: Typeface
            // A non-success result is pushed onto the cache as a new TypefaceHolder linked to the
            // previous one, and the typeface is read from that holder.
            if (result !is FontSuccess) {
                val holder = TypefaceHolder(result, cache.typefaceHolder)
                cache.typefaceHolder = holder
                typeface = holder.typeface as Typeface
            } else {
                typeface = result.value as Typeface
            }
            typeface
        }
        else -> {
            val masterQuery = second as SQLiteCursorDriver?
            val editTable = third as String?
            val query = fourth as SQLiteQuery?
            val wrapper = QueryWrapper(query!!)
            (target as QueryListener).onQuery(wrapper)
            SQLiteCursor(masterQuery, editTable, query)
        }
    }

}
