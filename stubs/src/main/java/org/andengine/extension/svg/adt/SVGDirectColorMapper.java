// Stand-in for AndEngine SVG's SVGDirectColorMapper: keeps fixed colour replacements.
package org.andengine.extension.svg.adt;

import java.util.HashMap;
import java.util.Map;

public class SVGDirectColorMapper implements ISVGColorMapper {

    private final Map<Integer, Integer> colorMappings = new HashMap<>();

    public void addColorMapping(Integer colorFrom, Integer colorTo) {
        colorMappings.put(colorFrom, colorTo);
    }

    /** The mapped colour, or the colour itself when it has no mapping. */
    @Override
    public Integer mapColor(Integer color) {
        Integer mapped = colorMappings.get(color);
        return mapped != null ? mapped : color;
    }
}
