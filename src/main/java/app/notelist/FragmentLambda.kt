/*
 * Function object that returns the ListFragment it was constructed with, each time it is invoked.
 */
package app.notelist

import com.draderel.secretnotes.fragments.list.ListFragment

class FragmentLambda(private val fragment: ListFragment, private val kind: Int) :
    () -> ListFragment {
    override fun invoke(): ListFragment {
        return fragment
    }
}
