// Stand-in for AndEngine's PhysicsConnector: AndEngine is not served, nothing is drawn.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.Entity;

public class PhysicsConnector {
    public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

    private final Entity mShape;
    private final Body mBody;
    private final boolean mUpdatePosition;
    private final boolean mUpdateRotation;

    /**
     * Always uses 32 pixels per metre; AndEngine also has constructors that take a ratio per
     * connector.
     */
    public PhysicsConnector(Entity shape, Body body, boolean updatePosition, boolean updateRotation) {
        mShape = shape;
        mBody = body;
        mUpdatePosition = updatePosition;
        mUpdateRotation = updateRotation;
    }

    /** The body sits at the shape's centre. */
    void onUpdate() {
        Vector2 position = mBody.getPosition();
        if (mUpdatePosition) {
            mShape.setPosition(position.x * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getWidth() / 2,
                    position.y * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getHeight() / 2);
        }
        if (mUpdateRotation) {
            mShape.setRotation(mBody.getAngle() * MathUtils.radiansToDegrees);
        }
    }
}
