package app.elrifen

interface EventTracker {
    /**
     * ElriFenTracker sends the value as its toString() form.
     */
    fun registerEvent(key: String, value: Any)
    fun registerScreenView(screenId: String)
}
