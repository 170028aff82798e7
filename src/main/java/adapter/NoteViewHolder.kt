/*
 * Fills a row's three text views from one note and sets the row's click listener from that note.
 */
package adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.notelist.NoteClickListener
import com.draderel.secretnotes.R
import com.draderel.secretnotes.data.models.NoteData

/** One row of the notes list; a click opens the note's update screen. */
class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(note: NoteData) {
        itemView.findViewById<TextView>(R.id.title_txt).text = note.title
        itemView.findViewById<TextView>(R.id.description_txt).text = note.description
        // The priorities array is indexed by Priority ordinal, so MEDIUM (ordinal 1) shows the
        // array's second entry.
        itemView.findViewById<TextView>(R.id.priority_txt).text =
            itemView.resources.getStringArray(R.array.priorities)[note.priority.ordinal]
        // The listener is set again on each bind, so a recycled row's listener holds the note it
        // now shows.
        itemView.setOnClickListener(NoteClickListener(note, this))
    }
}
