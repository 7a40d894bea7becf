package com.fenrivel.android.avatalk.base.widget.planet.model

/**
 * One planet of the home sphere: a user ("user", id = uid) or a room ("chatroom"/"hall",
 * id = party id), with the name it shows.
 */
class PlanetInfo {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var gender: String? = null
}
