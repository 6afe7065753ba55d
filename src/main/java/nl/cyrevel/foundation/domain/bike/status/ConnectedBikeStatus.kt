package nl.cyrevel.foundation.domain.bike.status

/** The theft status of a connected bike: in use, or reported stolen (missing). */
enum class ConnectedBikeStatus {
    ACTIVE,
    MISSING,
}
