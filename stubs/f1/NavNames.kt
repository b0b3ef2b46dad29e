// Stands in for the minified names the sources give two androidx.navigation types:
// g_2 is NavArgsLazy (the lazily read navigation arguments), v_2 is NavDirections.
package f1

typealias g_2<Args> = androidx.navigation.NavArgsLazy<Args>

typealias v_2 = androidx.navigation.NavDirections
