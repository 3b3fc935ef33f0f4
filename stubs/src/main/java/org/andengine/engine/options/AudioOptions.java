// Stand-in for AndEngine's AudioOptions: the sound switch of the engine options.
package org.andengine.engine.options;

public class AudioOptions {

    /** The SoundManager is always there, so this changes nothing. */
    public AudioOptions setNeedsSound(boolean needsSound) {
        return this;
    }
}
