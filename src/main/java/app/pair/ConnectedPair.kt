/*
 * Holds an x_2 and a b0 together as one value.
 */
package app.pair

import lk.b0
import lk.x_2

class ConnectedPair(val first: x_2, val second: b0)
