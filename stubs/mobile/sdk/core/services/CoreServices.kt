/*
 * Stand-in for the service container of the maker's mobile SDK, which no registry serves. The bike
 * insurance screen takes it from Koin and hands it to its presenter, which calls nothing on it.
 */
package mobile.sdk.core.services

class CoreServices
