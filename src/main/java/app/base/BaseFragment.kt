package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the main screen's pages (also named base.BaseFragment and base.BindingFragment): the
 * view comes from [createBinding], kept in [binding] for the page's code.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {

    lateinit var binding: B

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        binding = createBinding(inflater, container) as B
        return binding.root
    }
}
