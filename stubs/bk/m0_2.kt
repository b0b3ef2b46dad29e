// Stands in for the minified name the sources give kotlinx.coroutines' Dispatchers, and for its member b (Default).
package bk

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

typealias m0_2 = Dispatchers

val Dispatchers.b: CoroutineDispatcher get() = Dispatchers.Default
