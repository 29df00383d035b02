// Stand-in for AndEngine's AnimatedSprite: AndEngine is not served, nothing is drawn.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
    private final int mTileCount;
    private long mFrameDuration;
    private float mAnimationSeconds;
    private int mCurrentTileIndex;

    public AnimatedSprite(float x, float y, ITiledTextureRegion tiledTextureRegion,
            VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, tiledTextureRegion, vertexBufferObjectManager);
        mTileCount = tiledTextureRegion.getTileCount();
    }

    public void animate(long frameDuration) {
        mFrameDuration = frameDuration;
        mAnimationSeconds = 0;
    }

    public void stopAnimation(int tileIndex) {
        mFrameDuration = 0;
        mCurrentTileIndex = tileIndex;
    }

    @Override
    protected void onManagedUpdate(float secondsElapsed) {
        super.onManagedUpdate(secondsElapsed);
        if (mFrameDuration > 0) {
            mAnimationSeconds += secondsElapsed;
            mCurrentTileIndex = (int) (mAnimationSeconds * 1000 / mFrameDuration) % mTileCount;
        }
    }
}
