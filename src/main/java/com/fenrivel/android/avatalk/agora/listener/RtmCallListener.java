/*
 * Adds no methods to RtmCallEventListener, so implementers supply every call-event callback it
 * declares.
 */
package com.fenrivel.android.avatalk.agora.listener;

import io.agora.rtm.RtmCallEventListener;

public interface RtmCallListener extends RtmCallEventListener {
}
