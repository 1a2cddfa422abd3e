// Stand-in for the emojicon fork's io.github.rockerhieu.emojicon.emoji.Nature: the animals and nature emoji page.
package io.github.rockerhieu.emojicon.emoji;

public class Nature {
    public static final Emojicon[] DATA = Emojicon.fromCodePoints(0x1F400, 0x1F43C);
}
