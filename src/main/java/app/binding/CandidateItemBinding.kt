/*
 * Binds a row whose whole layout is one TextView; inflate casts the inflated view to that type.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.tallelio.videodownloader.R

/** View binding of layout item_candidate: one format row. */
class CandidateItemBinding(@JvmField val root: TextView) : ViewBinding {
    override fun getRoot(): TextView = root

    companion object {
        /**
         * With attach true, LayoutInflater returns parent instead of the inflated view, so the
         * cast needs attach false.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CandidateItemBinding =
            CandidateItemBinding(inflater.inflate(R.layout.item_candidate, parent, attach) as TextView)
    }
}
