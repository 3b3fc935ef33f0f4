package com.app.herydevelopments.touchitquickly;

/**
 * Esta interfaz contiene las constantes para algunos elementos del juego
 *  como color Negro, Gris o Rojo
 */
public interface GameConstants {

    //definicion de constantes para colores en modo java(int)
    public static Integer baseColorRed     = 0xff0000;
    public static Integer baseColorGreen   = 0x00ff00;
    public static Integer baseColorBlue    = 0x0000ff;
    public static Integer baseColorBlack   = 0x000000;
    public static Integer baseColorGray1   = 0xC8C8C8;
    public static Integer baseColorGray2   = 0x646464;

    /**
     * All colors here are 0xRRGGBB values with no alpha byte; Android reads such an int as fully
     * transparent unless 0xFF000000 is OR-ed in.
     */
    public static Integer redColor          = 0xf44336;
    public static Integer greenColor        = 0x4CAF50;
    public static Integer blueColor         = 0x2196F3;
    public static Integer yellowColor       = 0xffeb3b;
    public static Integer purpleColor       = 0x9C27B0;

}
