// Stand-in for io.agora.rtc2.ClientRoleOptions of the Agora RTC SDK 4.x, passed with onClientRoleChanged.
package io.agora.rtc2;

public class ClientRoleOptions {
    public int audienceLatencyLevel;
}
