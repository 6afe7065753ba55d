/*
 * Pairs a setting key with callbacks for change and for removal.
 */
package settings

public data class SettingListener<Type>(
    public val key: String,
    public val settingChanged: (Setting<out Type>) -> Unit,
    private val settingRemoved: () -> Unit,
)
