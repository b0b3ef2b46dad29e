/*
 * Gives a ProfileModel through one synchronous call whose Kotlin type forbids null.
 */
package app.tracking

import profile.ProfileModel

interface UserInfoSource {
    fun getUserInfo(): ProfileModel
}
