// Stand-in for the emojicon fork's io.github.rockerhieu.emojicon.emoji.People: the faces and people emoji page.
package io.github.rockerhieu.emojicon.emoji;

public class People {
    public static final Emojicon[] DATA = Emojicon.fromCodePoints(0x1F600, 0x1F64F);
}
