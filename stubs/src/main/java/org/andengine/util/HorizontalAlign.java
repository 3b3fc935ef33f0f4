// Stand-in for AndEngine's HorizontalAlign: the alignment the project uses.
package org.andengine.util;

public enum HorizontalAlign {
    CENTER
}
