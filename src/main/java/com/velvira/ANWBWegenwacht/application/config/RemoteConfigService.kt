package com.velvira.ANWBWegenwacht.application.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvira.ANWBWegenwacht.R

/**
 * Implementation of the [Config] interface, based on the [FirebaseRemoteConfig] system.
 */
object RemoteConfigService : Config {

    init {
        // the default values are defined at "remote_config_defaults.xml"
        val fetchInterval = 4200L
        val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(fetchInterval)
                .build()

        val remoteConfigInstance = FirebaseRemoteConfig.getInstance()
        // Neither async call is awaited, so reads made right after init may still see values from
        // before these settings apply.
        remoteConfigInstance.setConfigSettingsAsync(remoteConfigSettings)
        remoteConfigInstance.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfigInstance.fetchAndActivate()
    }

    /**
     * Get a string json from remote config (type is json)
     */
    private fun getStringFromJson(configName: String, paramName: String): String? {
        val myJson = FirebaseRemoteConfig.getInstance().getString(configName)
        // The parameter must hold a JSON object whose values are all strings. The whole object is
        // parsed again on every call.
        val configObject = Gson().fromJson<Map<String, String>>(myJson, object : TypeToken<Map<String, String>>() {}.type)
        return configObject[paramName]
    }

    /**
     * Get a boolean from the config file with the given [key].
     */
    override fun getBoolean(key: String): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean(key)
    }

    override fun getDouble(key: String): Double {
        return FirebaseRemoteConfig.getInstance().getDouble(key)
    }

    override fun getFeedback(key: String): String {
        // A key missing from the JSON object comes back as "", never null.
        return getStringFromJson(ConfigKeys.FEEDBACK, key) ?: ""
    }

    /**
     * Get a long from the config file with the given [key].
     */
    override fun getLong(key: String): Long {
        return FirebaseRemoteConfig.getInstance().getLong(key)
    }

    override fun getPhoneNumber(key: String): String {
        return getStringFromJson(ConfigKeys.PHONENUMBERS, key) ?: ""
    }

    /**
     * Get a string from the config file with the given [key].
     */
    override fun getString(key: String): String {
        return FirebaseRemoteConfig.getInstance().getString(key)
    }

    override fun getUrl(key: String): String {
        return getStringFromJson(ConfigKeys.URLS, key) ?: ""
    }

}
