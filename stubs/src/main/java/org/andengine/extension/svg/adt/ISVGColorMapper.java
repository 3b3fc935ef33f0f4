// Stand-in for AndEngine SVG's ISVGColorMapper: maps an SVG colour to the colour to draw.
package org.andengine.extension.svg.adt;

public interface ISVGColorMapper {

    Integer mapColor(Integer color);
}
