// Stand-in for AndEngine's Background: a plain colour.
package org.andengine.entity.scene.background;

public class Background {

    private final float red;
    private final float green;
    private final float blue;

    public Background(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
