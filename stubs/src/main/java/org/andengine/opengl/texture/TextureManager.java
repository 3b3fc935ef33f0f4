// Stand-in for AndEngine's TextureManager: a token textures are made with (nothing is uploaded).
package org.andengine.opengl.texture;

public class TextureManager {
}
