/*
 * Keeps each unit's Config as a Gson JSON string in SharedPreferences, keyed by the unit id. A
 * write replaces the whole stored object. A read parses it back, or gives an empty Config when
 * nothing is stored or the JSON cannot be parsed.
 */
package com.zenvitec.lib.config.data

import android.content.SharedPreferences
import com.zenvitec.lib.config.domain.model.Config
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

internal class ConfigLocalDataSource @Inject constructor(
    private val preferences: SharedPreferences
) : ConfigDataSource {
    override fun getAllConfig(unitId: String): Single<Config> {
        // The preferences are read when the Single is subscribed, not when getAllConfig is called.
        return Single.create {
            val config = loadConfig(unitId)
            it.onSuccess(config)
        }
    }

    override fun updateConfig(unitId: String, config: Config) {
        val configJson = Gson().toJson(config)
        preferences.edit().putString(unitId, configJson).apply()
    }

    override fun getValue(unitId: String, key: String): String {
        val storedConfig = loadConfig(unitId)
        return storedConfig.getValue(key)
    }

    private fun loadConfig(unitId: String): Config {
        val configJson: String? = preferences.getString(unitId, null)
        val type = object : TypeToken<Config?>() {}.type
        return configJson?.let {
            try {
                // This return exits loadConfig directly, so the outer elvis fallback only covers a
                // missing value.
                return Gson().fromJson(configJson, type)
            } catch (e: JsonParseException) {
                Config(HashMap())
            }
        } ?: Config(HashMap())
    }
}
