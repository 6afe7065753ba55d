/*
 * Gates analytics events and proposition listeners behind one enabled flag kept in the companion
 * object, so all instances and static callers share the same state. An instance's init builds the
 * default tracker from an Activity, start opens the gate, and stop clears proposition listeners
 * and then closes it. While the gate is closed, every report and subscribe call gets a null
 * tracker or dispatcher and does nothing. Report helpers send their argument as text under one
 * fixed ElriFen key, through whichever tracker getReporter picks.
 */
package com.velvira.ANWBWegenwacht.application.reporting.elrifen

import android.app.Activity
import android.util.Log

import app.elrifen.ElriFenTracker
import app.elrifen.EventTracker
import app.elrifen.PropositionDispatcher
import app.elrifen.PropositionListener

import com.velvira.ANWBWegenwacht.application.reporting.elrifen.ElriFenConstants.ElriFen
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.type.VehicleType

class ElriFenService {
    fun init(activity: Activity) {
        ElriFenService.elriFenReporter = ElriFenTracker(activity)
    }

    fun start() {
        ElriFenService.enabled = true
    }

    fun stop() {
        // This must run before the flag is cleared, because getProposer returns null once enabled
        // is false and the listeners would then stay registered.
        getProposer()?.clearListeners()
        ElriFenService.enabled = false
    }

    companion object {
        private var reporter: EventTracker? = null
        private var elriFenReporter: EventTracker? = null
        private var proposer: PropositionDispatcher? = null
        private var enabled = false

        @JvmStatic
        fun init(instance: ElriFenService?, activity: Activity): Unit? {
            // Returns null when no instance is given, otherwise Unit after the tracker is created.
            return instance?.init(activity)
        }

        @JvmStatic
        fun subscribeForPropositions(listener: PropositionListener) {
            getProposer()?.addListener(listener)
        }

        @JvmStatic
        fun unsubscribeForPropositions(listener: PropositionListener) {
            getProposer()?.removeListener(listener)
        }

        @JvmStatic
        private fun getProposer(): PropositionDispatcher? {
            return if (enabled) PropositionDispatcher else null
        }

        /**
         * A tracker set here takes precedence over the one init creates, and passing null falls
         * back to that one.
         */
        @JvmStatic
        fun setReporter(reporter: EventTracker?) {
            this.reporter = reporter
        }

        @JvmStatic
        fun getReporter(): EventTracker? {
            // Warns whenever init has not run, even if a tracker was set through setReporter. Any
            // exception from logging is swallowed, so the lookup still returns.
            if (elriFenReporter == null) {
                try {
                    Log.w("PersonalizationService", "[WARNING] .init(...) has not been called yet.")
                } catch (e: Exception) {
                    // ignore logging failures
                }
            }
            return if (enabled) {
                reporter ?: elriFenReporter
            } else null
        }

        @JvmStatic
        private fun reportEvent(key: String, value: String) {
            getReporter()?.registerEvent(key, value)
        }

        /**
         * Calls that pass a String resolve to the private overload. Other values, such as the
         * Booleans the helpers pass, are sent via toString, so true arrives as the text "true".
         */
        @JvmStatic
        fun reportEvent(key: String, value: Any) {
            reportEvent(key, value.toString())
        }

        @JvmStatic
        fun reportScreenView(screenId: String) {
            getReporter()?.registerScreenView(screenId)
        }

        @JvmStatic
        fun reportBreakdownVehicleType(vehicleType: VehicleType) {
            reportEvent(ElriFen.breakdownVehicleType, vehicleType.analyticsLabel)
        }

        @JvmStatic
        fun reportHasLicensePlate(hasLicensePlate: Boolean) {
            reportEvent(ElriFen.hasLicencePlate, hasLicensePlate)
        }

        @JvmStatic
        fun reportMemberNumber(memberNumber: String) {
            reportEvent(ElriFen.memberNumber, memberNumber)
        }

        @JvmStatic
        fun reportSentBreakdown(success: Boolean) {
            reportEvent(ElriFen.sentBreakdown, success)
        }

        @JvmStatic
        fun reportSentBreakdownLocation(breakdownLocation: String) {
            reportEvent(ElriFen.breakdownLocation, breakdownLocation)
        }

        @JvmStatic
        fun reportCallWegenwacht(calledWegenwacht: Boolean) {
            reportEvent(ElriFen.calledWegenwacht, calledWegenwacht)
        }

        @JvmStatic
        fun reportMemberLoggedIn(loggedIn: Boolean) {
            reportEvent(ElriFen.isLoggedIn, loggedIn)
        }
    }
}
