// Stand-in for AndEngine's RatioResolutionPolicy: a view sized to a width to height ratio.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {

    /** Nothing is drawn, so the ratio is not applied. */
    public RatioResolutionPolicy(float width, float height) {
    }
}
