// Stand-in for AndEngine's VertexBufferObjectManager: AndEngine is not served, nothing is drawn.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
