package about

/**
 * Possible button sizes.
 */
public enum class ButtonSize() {
  /**
   * Uses the small button padding.
   */
  Small,
  /**
   * Uses the medium button padding.
   */
  Medium,
  /**
   * Uses no padding.
   */
  None,
}
