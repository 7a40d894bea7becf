/*
 * Callback that is handed a DeviceInfo when a check reports an emulator.
 */
package com.fenrivel.android.avatalk.base.utils.security;

public interface EmulatorCheckCallback {
     void findEmulator(DeviceInfo deviceInfo);
}
