package x8

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap

/** Thin object under the name the first-commit lines use: F = Transformations.switchMap. */
object D_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun F(source: LiveData<*>, transform: Function1<*, *>): Result =
        Result((source as LiveData<Any?>).switchMap(transform as (Any?) -> LiveData<Any?>))

    /** The switch-mapped data; observe also takes a plain function as the observer. */
    class Result(data: LiveData<Any?>) : MediatorLiveData<Any?>() {
        init {
            addSource(data) { value = it }
        }

        fun observe(owner: LifecycleOwner, observer: Function1<Any?, *>) = observe(owner, Observer<Any?> { observer.invoke(it) })
    }
}
