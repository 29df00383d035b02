// Stand-in for AndEngine's RatioResolutionPolicy: AndEngine is not served, nothing is drawn.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public RatioResolutionPolicy(float ratioWidth, float ratioHeight) {
    }
}
