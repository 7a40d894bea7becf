// Stand-in for io.agora.rtc2.IAudioEffectManager of the Agora RTC SDK 4.x (RtcEngine.getAudioEffectManager()).
package io.agora.rtc2;

public interface IAudioEffectManager {
    int preloadEffect(int soundId, String filePath);

    int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain,
                   boolean publish, int startPos);

    int stopEffect(int soundId);

    int stopAllEffects();
}
