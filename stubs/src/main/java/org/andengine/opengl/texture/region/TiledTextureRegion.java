// Stand-in for AndEngine's TiledTextureRegion: a region cut into columns x rows tiles.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends BaseTextureRegion implements ITiledTextureRegion {

    private final int tileColumns;
    private final int tileRows;

    public TiledTextureRegion(float width, float height, int tileColumns,
            int tileRows) {
        super(width, height);
        this.tileColumns = tileColumns;
        this.tileRows = tileRows;
    }

    @Override
    public int getTileCount() {
        return tileColumns * tileRows;
    }
}
