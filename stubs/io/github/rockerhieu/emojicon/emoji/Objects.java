// Stand-in for the emojicon fork's io.github.rockerhieu.emojicon.emoji.Objects: the objects emoji page.
package io.github.rockerhieu.emojicon.emoji;

public class Objects {
    public static final Emojicon[] DATA = Emojicon.fromCodePoints(0x1F380, 0x1F393);
}
