// Stand-in for AndEngine's ITexture: a texture's size; loading does nothing (no OpenGL).
package org.andengine.opengl.texture;

public interface ITexture {

    int getWidth();

    int getHeight();

    void load();
}
