package com.tallelio.videodownloader.ui.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.HistoryRepository
import app.history.HistoryEntrySaver
import app.history.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryViewModel(
    val repository: HistoryRepository
) : ViewModel() {
    /**
     * The text starts as "" rather than null, so the first value observers see is an empty query.
     */
    val searchText = MutableLiveData("")

    fun insert(item: HistoryItem) {
        // The insert runs on the Default dispatcher, off the main thread. viewModelScope cancels
        // it once the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            HistoryEntrySaver(this@HistoryViewModel, item).invoke(this)
        }
    }
}
