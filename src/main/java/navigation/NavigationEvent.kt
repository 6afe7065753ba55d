package navigation

/**
 * Sealed, so a when over these events can check every case.
 */
sealed class NavigationEvent {
    // Represents a navigation request to a specific route.
    data class NavigateTo(val route: String) : NavigationEvent()

    // Navigates back to the previous screen.
    object NavigateBack : NavigationEvent()
}
