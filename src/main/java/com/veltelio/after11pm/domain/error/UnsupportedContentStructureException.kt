/*
 * Wraps a content parsing failure and keeps the original exception as its cause.
 */
package com.veltelio.after11pm.domain.error

class UnsupportedContentStructureException(cause: Exception) : Exception("Failed to parse content", cause)
