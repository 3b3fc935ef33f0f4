// Stand-in for AndEngine's IResolutionPolicy: how the view is sized (nothing is drawn).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
