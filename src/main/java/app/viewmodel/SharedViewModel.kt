package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State the notes screens share: whether the list of notes is empty. */
class SharedViewModel : ViewModel() {
    val listEmpty = MutableLiveData(false)
}
