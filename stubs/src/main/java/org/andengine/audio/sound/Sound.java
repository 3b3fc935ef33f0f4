// Stand-in for AndEngine's Sound: a sound loaded into the SoundManager's SoundPool.
package org.andengine.audio.sound;

public class Sound {

    private final SoundManager soundManager;
    private final int soundID;

    public Sound(SoundManager soundManager, int soundID) {
        this.soundManager = soundManager;
        this.soundID = soundID;
    }

    public void play() {
        soundManager.getSoundPool().play(soundID, 1, 1, 1, 0, 1);
    }
}
