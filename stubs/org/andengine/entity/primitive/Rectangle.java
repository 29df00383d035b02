// Stand-in for AndEngine's Rectangle: AndEngine is not served, nothing is drawn.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends Entity {
    /**
     * Ignores the manager; AndEngine builds the rectangle's vertex buffer with it.
     */
    public Rectangle(float x, float y, float width, float height, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height);
    }
}
