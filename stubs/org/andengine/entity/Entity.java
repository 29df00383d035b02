// Stand-in for AndEngine's Entity: AndEngine is not served, nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;

public class Entity implements ITouchArea {
    protected float mX;
    protected float mY;
    protected float mWidth;
    protected float mHeight;
    private float mRotation;
    private float mAlpha = 1;
    private boolean mVisible = true;
    private Object mUserData;
    private final List<Entity> mChildren = new ArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();

    public Entity(float x, float y, float width, float height) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void setPosition(float x, float y) {
        mX = x;
        mY = y;
    }

    public void setRotation(float rotation) {
        mRotation = rotation;
    }

    public void setAlpha(float alpha) {
        mAlpha = alpha;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public void setUserData(Object userData) {
        mUserData = userData;
    }

    public void attachChild(Entity child) {
        mChildren.add(child);
    }

    public boolean detachChild(Entity child) {
        return mChildren.remove(child);
    }

    public void registerUpdateHandler(IUpdateHandler updateHandler) {
        mUpdateHandlers.add(updateHandler);
    }

    public void registerEntityModifier(IEntityModifier entityModifier) {
        mEntityModifiers.add(entityModifier);
    }

    /**
     * Axis-aligned and ignores rotation, unlike AndEngine's shapes, which test their transformed
     * outlines.
     */
    public boolean collidesWith(Entity other) {
        return mX < other.mX + other.mWidth && other.mX < mX + mWidth
                && mY < other.mY + other.mHeight && other.mY < mY + mHeight;
    }

    @Override
    public boolean contains(float x, float y) {
        // Ignores rotation here, whereas AndEngine's maps the point through the entity's
        // transform.
        return x >= mX && x <= mX + mWidth && y >= mY && y <= mY + mHeight;
    }

    @Override
    public float[] convertSceneToLocalCoordinates(float x, float y) {
        return new float[] {x - mX, y - mY};
    }

    public void onUpdate(float secondsElapsed) {
        onManagedUpdate(secondsElapsed);
    }

    /** Update handlers in the order registered, then the entity modifiers, then the children. */
    protected void onManagedUpdate(float secondsElapsed) {
        for (int i = 0; i < mUpdateHandlers.size(); i++) {
            mUpdateHandlers.get(i).onUpdate(secondsElapsed);
        }
        for (IEntityModifier entityModifier : new ArrayList<>(mEntityModifiers)) {
            entityModifier.onUpdate(secondsElapsed, this);
            if (entityModifier.isFinished() && entityModifier.isAutoUnregisterWhenFinished()) {
                mEntityModifiers.remove(entityModifier);
            }
        }
        for (int i = 0; i < mChildren.size(); i++) {
            mChildren.get(i).onUpdate(secondsElapsed);
        }
    }
}
