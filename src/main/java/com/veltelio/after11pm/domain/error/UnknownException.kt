/*
 * A generic failure with a fixed message and no cause attached.
 */
package com.veltelio.after11pm.domain.error

class UnknownException : Exception("Oops, something went wrong")
