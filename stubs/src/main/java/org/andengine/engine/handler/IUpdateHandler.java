// Stand-in for AndEngine's IUpdateHandler: called on every update with the elapsed seconds.
package org.andengine.engine.handler;

public interface IUpdateHandler {

    void onUpdate(float secondsElapsed);

    void reset();
}
