// Stand-in for the emojicon fork's io.github.rockerhieu.emojicon.emoji.Symbols: the hearts and symbols emoji page.
package io.github.rockerhieu.emojicon.emoji;

public class Symbols {
    public static final Emojicon[] DATA = Emojicon.fromCodePoints(0x1F493, 0x1F49F);
}
