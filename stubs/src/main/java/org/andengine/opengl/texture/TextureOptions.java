// Stand-in for AndEngine's TextureOptions: the texture filtering choices the project uses.
package org.andengine.opengl.texture;

public final class TextureOptions {

    public static final TextureOptions NEAREST = new TextureOptions();
    public static final TextureOptions BILINEAR = new TextureOptions();

    private TextureOptions() {
    }
}
