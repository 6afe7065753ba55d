/*
 * A keyed value with optional tags and a change time that defaults to creation.
 */
package settings

import java.util.Date

public class Setting<Type>(
    public val key: String,
    public val value: Type,
    public val tags: Set<String> = emptySet(),
    public val lastChanged: Date = Date(),
)
