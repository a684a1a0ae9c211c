/*
 * Holds playback options as mutable Boolean switches and Int values. By default only showToll and
 * showPlanRoute are on, and every Int is 0.
 */
package welratec.trakzee.models

import java.io.Serializable

/**
 * Since every parameter is defaulted, a no-argument constructor also exists.
 */
data class PlaybackSettingItem(
    var applySpeed: Boolean = false,
    var idle: Int = 0,
    var showAlert: Boolean = false,
    var showIdle: Boolean = false,
    var showInactive: Boolean = false,
    var showToll: Boolean = true,
    var showRoute: Boolean = false,
    var showStoppage: Boolean = false,
    var showdatapoints: Boolean = false,
    var showLoad: Boolean = false,
    var speed: Int = 0,
    var speedType: Int = 0,
    var stoppage: Int = 0,
    var showPlanRoute: Boolean = true
) : Serializable
