/*
 * Single-method callback through which an appointment menu action hands over a role string.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.listener

interface HallAppointmentListener {
    fun menuOnAppointment(role:String)
}
