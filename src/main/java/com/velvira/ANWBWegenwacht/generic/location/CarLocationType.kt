/*
 * Enumerates four kinds of car location, with no attached data.
 */
package com.velvira.ANWBWegenwacht.generic.location

enum class CarLocationType {
    CONNECTEDCAR,
    DEFAULT,
    MANUAL,
    SEARCHED
}
