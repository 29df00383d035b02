// Stand-in for AndEngine's IEntityModifier: AndEngine is not served, nothing is drawn.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {
    void onUpdate(float secondsElapsed, Entity entity);

    boolean isFinished();

    IEntityModifier deepCopy();

    boolean isAutoUnregisterWhenFinished();

    void setAutoUnregisterWhenFinished(boolean autoUnregisterWhenFinished);
}
