// Stand-in for AndEngine's TiledTextureRegion: AndEngine is not served, nothing is drawn.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
    private final float mTileWidth;
    private final float mTileHeight;
    private final int mTileCount;

    public TiledTextureRegion(float tileWidth, float tileHeight, int tileCount) {
        mTileWidth = tileWidth;
        mTileHeight = tileHeight;
        mTileCount = tileCount;
    }

    @Override
    public float getWidth() {
        return mTileWidth;
    }

    @Override
    public float getHeight() {
        return mTileHeight;
    }

    @Override
    public int getTileCount() {
        return mTileCount;
    }
}
