// Stand-in for AndEngine's TextOptions: the text's horizontal alignment.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {

    /** Nothing is drawn, so the alignment is not kept. */
    public TextOptions(HorizontalAlign horizontalAlign) {
    }
}
