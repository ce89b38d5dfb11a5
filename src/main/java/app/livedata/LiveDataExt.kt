package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap

/** The query result for the latest source value: every new value re-runs [query]. */
fun <X, Y> loadLiveData(source: LiveData<X>, query: (X) -> LiveData<Y>): LiveData<Y> = source.switchMap(query)
