package app.menu

import app.auth.AuthResult
import app.helpers.RecyclerUtils

import com.draderel.secretnotes.R
import com.draderel.secretnotes.fragments.CalcFragment
import com.google.android.gms.internal.auth.o_2

class CalcResultCallback(val f: CalcFragment) : o_2() {

    /**
     * Any delivered result leads to the list screen. The result's contents are never inspected.
     */
    override fun H(result: AuthResult) {
        RecyclerUtils.findNavController(f).navigateTo(R.id.action_calcFragment_to_listFragment, null)
    }
}
