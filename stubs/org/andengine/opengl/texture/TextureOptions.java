// Stand-in for AndEngine's TextureOptions: AndEngine is not served, nothing is drawn.
package org.andengine.opengl.texture;

/**
 * Only two options here; AndEngine offers many more.
 */
public enum TextureOptions {
    BILINEAR, BILINEAR_PREMULTIPLYALPHA
}
