// Stand-in for AndEngine's MoveModifier: moves an entity between two points.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends DurationEntityModifier {

    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;

    public MoveModifier(float duration, float fromX, float toX, float fromY, float toY,
            IEntityModifierListener listener, IEaseFunction easeFunction) {
        super(duration, listener, easeFunction);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    protected void onSetValue(IEntity item, float percentage) {
        item.setPosition(fromX + (toX - fromX) * percentage, fromY + (toY - fromY) * percentage);
    }
}
