/*
 * Wraps an AppBuildInfo instance and exposes it through the read-only config property.
 */
package app.provider

import app.content.AppBuildInfo

class ConfigHolder(val config: AppBuildInfo)
