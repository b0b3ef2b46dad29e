/*
 * Thrown without arguments when no registered user exists on the device.
 */
package com.veltelio.after11pm.domain.error

class UserNotFoundException : Exception("There is no user registered on the device")
