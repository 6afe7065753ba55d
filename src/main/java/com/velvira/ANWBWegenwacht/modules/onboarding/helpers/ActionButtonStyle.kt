/*
 * Visual variants for a tour page's action button, chosen per page.
 */
package com.velvira.ANWBWegenwacht.modules.onboarding.helpers

enum class ActionButtonStyle {
    ACTION, CONVERSION
}
