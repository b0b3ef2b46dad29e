/*
 * Holds the single required userId string decoded from json.
 */
package com.veltelio.after11pm.data.api.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserCreatedApiModel(@Json(name = "userId") val userId: String)
