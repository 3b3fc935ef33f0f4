// Stand-in for AndEngine's Background: a background colour (nothing is drawn).
package org.andengine.entity.scene.background;

public class Background {

    /** Nothing is drawn, so the colour is not kept. */
    public Background(float red, float green, float blue) {
    }
}
