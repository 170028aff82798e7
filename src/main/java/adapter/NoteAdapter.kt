/*
 * Shows notes in a RecyclerView: rows are inflated from R.layout.row_layout into NoteViewHolders,
 * and each submitted list is diffed by NoteDiff so that only changed rows rebind.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.draderel.secretnotes.R
import com.draderel.secretnotes.data.models.NoteData

/** The notes list's adapter: one NoteViewHolder per note. */
class NoteAdapter : ListAdapter<NoteData, NoteViewHolder>(NoteDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NoteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_layout, parent, false))

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) = holder.bind(getItem(position))

    private object NoteDiff : DiffUtil.ItemCallback<NoteData>() {
        // The same id means the same row, so an edited note is rebound in place instead of being
        // removed and added again.
        override fun areItemsTheSame(oldItem: NoteData, newItem: NoteData) = oldItem.id == newItem.id
        // Data-class equality compares every field, idx included.
        override fun areContentsTheSame(oldItem: NoteData, newItem: NoteData) = oldItem == newItem
    }
}
