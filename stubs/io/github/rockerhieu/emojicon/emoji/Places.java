// Stand-in for the emojicon fork's io.github.rockerhieu.emojicon.emoji.Places: the places and transport emoji page.
package io.github.rockerhieu.emojicon.emoji;

public class Places {
    public static final Emojicon[] DATA = Emojicon.fromCodePoints(0x1F680, 0x1F6A4);
}
