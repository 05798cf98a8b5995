// Stand-in for the Cast SDK's CastStateListener (see CastContext.kt).
package com.google.android.gms.cast.framework

fun interface CastStateListener {
    fun onCastStateChanged(newState: Int)
}
