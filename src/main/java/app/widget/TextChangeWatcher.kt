package app.widget

import android.text.Editable
import android.text.TextWatcher
import com.tallelio.videodownloader.ui.history.HistoryActivity

/** Kind 3: the history search box; each change becomes the search text of the list. */
class TextChangeWatcher(private val activity: HistoryActivity, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.getHistoryViewModel().searchText.value = s?.toString() ?: ""
    }
}
