/*
 * Wraps two untyped values, delegate and store, and casts them to whatever each method needs: a
 * file name and marker directory for createMarkerFile, or a class finder source and class store
 * for transform. Callers must pass objects of the matching types, because each cast throws
 * ClassCastException otherwise.
 */
package app.domain

import android.util.Log
import app.crash.MarkerStore
import app.mapping.ResultClass
import app.mapping.ResultTransformer
import app.repository.ClassRef
import app.repository.RemoteRepository
import app.repository.SessionRepository
import app.state.StateLink
import app.state.StateNode
import app.state.StateRoot
import app.store.ClassFinders
import app.store.ClassStore
import java.io.File
import java.io.IOException

class ClassFinderAdapter(
    val delegate: Any,
    val store: Any,
) : ResultTransformer {
    constructor() : this(
        SessionRepository.instance,
        RemoteRepository.instance
    )

    constructor(root: StateRoot, node: StateNode, link: StateLink) : this(root, node)

    fun createMarkerFile() {
        val name = (delegate as String)
        try {
            val marker = (store as MarkerStore)
            // createNewFile leaves an existing marker in place and returns false; only IOException
            // is logged here, and other failures propagate.
            File(marker.directory, name).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $name", e)
        }
    }

    override fun transform(classId: ClassId): ResultClass? {
        val b = store as ClassStore
        val version = ViewBindings.toVersion(b.components().configuration)
        val e = ClassFinders.findClass(delegate as ClassFinderSource, classId, version) ?: return null
        // Consistency check only; its result does not affect the returned value
        ClassIdMapper.map((e as ClassRef).klass) == classId
        return b.resolve(e)
    }
}
