/*
 * Creates a fragment's view binding on first read and caches it until the fragment's view
 * lifecycle is destroyed. Caching a binding registers the delegate as an observer of that
 * lifecycle, and onDestroy clears the cache so the next view gets a new binding.
 */
package nl.cyrevel.common.extensions

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class ViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val bindingFactory: (View) -> T,
) : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
    private var binding: T? = null

    /**
     * requireView() throws when the fragment has no view, so reading before the view exists fails
     * instead of returning a stale binding.
     */
    public override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: bindingFactory(fragment.requireView()).also { result ->
            // A binding created for a destroyed view is returned but not cached
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return result
            }
            fragment.viewLifecycleOwner.lifecycle.addObserver(this)
            binding = result
        }

    public override fun onDestroy(owner: LifecycleOwner) {
        // A later read builds a new binding and registers the delegate with the new view
        // lifecycle.
        this.binding = null
    }
}
