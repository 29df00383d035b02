// Stand-in for AndEngine's PhysicsFactory: AndEngine is not served, nothing is drawn.
package org.andengine.extension.physics.box2d;

import static org.andengine.extension.physics.box2d.PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.Entity;

public class PhysicsFactory {
    public static FixtureDef createFixtureDef(float density, float elasticity, float friction) {
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = density;
        fixtureDef.restitution = elasticity;
        fixtureDef.friction = friction;
        return fixtureDef;
    }

    /**
     * Ignores the shape's rotation, so the body starts unrotated; AndEngine sets the body's angle
     * from the shape's rotation.
     */
    public static Body createBoxBody(PhysicsWorld physicsWorld, Entity shape, BodyType bodyType, FixtureDef fixtureDef) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = bodyType;
        bodyDef.position.set((shape.getX() + shape.getWidth() / 2) / PIXEL_TO_METER_RATIO_DEFAULT,
                (shape.getY() + shape.getHeight() / 2) / PIXEL_TO_METER_RATIO_DEFAULT);
        Body body = physicsWorld.createBody(bodyDef);
        PolygonShape box = new PolygonShape();
        box.setAsBox(shape.getWidth() / 2 / PIXEL_TO_METER_RATIO_DEFAULT, shape.getHeight() / 2 / PIXEL_TO_METER_RATIO_DEFAULT);
        fixtureDef.shape = box;
        body.createFixture(fixtureDef);
        box.dispose();
        return body;
    }
}
