package com.velvira.ANWBWegenwacht.application.reporting.elrifen

/**
 * Keys passed to ElriFenService.reportEvent; each report method there sends under exactly one of
 * these.
 */
object ElriFenConstants {
    object ElriFen {
        const val breakdownVehicleType = "#bcPechVoertuigsoort"
        const val hasLicencePlate = "#bcHasLicenseplate"
        const val memberNumber = "#lidnummer"
        const val sentBreakdown = "#bcStuurPech"
        const val breakdownLocation = "#bcPechLocatie"
        const val calledWegenwacht = "#bcBelWegenwacht"
        const val isLoggedIn = "#bcIngelogd"
    }
}
