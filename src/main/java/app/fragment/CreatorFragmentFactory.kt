/*
 * Builds fragments from a map keyed by fragment class. The name is resolved with
 * loadFragmentClass, and the matching creator's get() supplies the instance. Unmapped classes fall
 * back to FragmentFactory's reflective creation.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class CreatorFragmentFactory(private val creators: Map<Class<out Fragment>, dj.a_2<Fragment>>) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val creator = creators[loadFragmentClass(classLoader, className)]
        if (creator == null) {
            // No registered creator: fall back to the default reflective instantiation
            fl.a_2.a.j("Unregistered fragment: $className, create by default")
            return super.instantiate(classLoader, className)
        }
        return creator.get()
    }

}
