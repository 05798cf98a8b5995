// Stand-in for the Cast SDK's CastContext: the real one needs Google Play services, which no
// machine here has. It keeps a cast state, starting with no devices, and tells the registered
// listeners when the device side changes it.
package com.google.android.gms.cast.framework

import android.content.Context

class CastContext private constructor(private val context: Context) {
    private val listeners = ArrayList<CastStateListener>()

    /** The device side sets this; each change is told to the registered listeners. */
    var castState: Int = CastState.NO_DEVICES_AVAILABLE
        set(state) {
            if (field == state) return
            field = state
            listeners.toList().forEach { it.onCastStateChanged(state) }
        }

    fun addCastStateListener(listener: CastStateListener) {
        listeners.add(listener)
    }

    fun removeCastStateListener(listener: CastStateListener) {
        listeners.remove(listener)
    }

    companion object {
        private var instance: CastContext? = null

        /** One instance for each application. */
        @JvmStatic
        fun getSharedInstance(context: Context): CastContext {
            val app = context.applicationContext
            // A new application context replaces the instance, dropping state and listeners. The
            // Cast SDK keeps one instance for the whole process.
            if (instance?.context !== app) instance = CastContext(app)
            return instance!!
        }
    }
}
