// Stand-in for AndEngine's VertexBufferObjectManager: a token shapes carry (no buffers exist).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
