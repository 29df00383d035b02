// Stand-in for AndEngine's PhysicsWorld: AndEngine is not served, nothing is drawn.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
    private final World mWorld;
    private final List<PhysicsConnector> mPhysicsConnectors = new ArrayList<>();

    public PhysicsWorld(Vector2 gravity, boolean allowSleep) {
        Box2D.init();
        mWorld = new World(gravity, allowSleep);
    }

    public Body createBody(BodyDef bodyDef) {
        return mWorld.createBody(bodyDef);
    }

    public Vector2 getGravity() {
        return mWorld.getGravity();
    }

    public void setContactListener(ContactListener contactListener) {
        mWorld.setContactListener(contactListener);
    }

    public void registerPhysicsConnector(PhysicsConnector physicsConnector) {
        mPhysicsConnectors.add(physicsConnector);
    }

    /** Steps the world by the elapsed time, then puts every connected shape where its body is. */
    @Override
    public void onUpdate(float secondsElapsed) {
        mWorld.step(secondsElapsed, 8, 8);
        for (PhysicsConnector physicsConnector : mPhysicsConnectors) {
            physicsConnector.onUpdate();
        }
    }

    @Override
    public void reset() {
    }
}
