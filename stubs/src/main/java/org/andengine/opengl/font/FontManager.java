// Stand-in for AndEngine's FontManager: a token fonts are made with.
package org.andengine.opengl.font;

public class FontManager {
}
