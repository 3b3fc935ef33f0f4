// Stand-in for AndEngine's FadeInModifier: raises an entity's alpha from 0 to 1.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;

public class FadeInModifier extends DurationEntityModifier {

    public FadeInModifier(float duration) {
        super(duration, null, EaseLinear.getInstance());
    }

    @Override
    protected void onSetValue(IEntity item, float percentage) {
        item.setAlpha(percentage);
    }
}
