/*
 * Builds the navigation action from the note list to the noted entities screen, packing the given
 * list name into its arguments under the key "listName".
 */
package de.mellatec.android.ui.notepad

import android.os.Bundle
import androidx.navigation.NavDirections
import de.mellatec.android.R

abstract class NoteListFragmentDirections {
    private data class ActionNotelistToNotedEntities(
        val listName: String
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_notelist_to_noted_entities

        override val arguments: Bundle
            get() {
                // The getter creates a new Bundle on every read, so no two callers ever share one
                // instance.
                val bundle = Bundle()
                bundle.putString("listName", this.listName)
                return bundle
            }
    }

    companion object {
        fun actionNotelistToNotedEntities(
            listName: String
        ): NavDirections = ActionNotelistToNotedEntities(listName)
    }
}
