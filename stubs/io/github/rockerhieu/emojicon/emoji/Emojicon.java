// Stand-in for the emojicon fork's io.github.rockerhieu.emojicon.emoji.Emojicon: one emoji, held as its unicode
// text (the system font draws it).
package io.github.rockerhieu.emojicon.emoji;

import java.io.Serializable;

public class Emojicon implements Serializable {
    private static final long serialVersionUID = 1L;

    private String emoji;

    private Emojicon() {
    }

    public static Emojicon fromCodePoint(int codePoint) {
        Emojicon emojicon = new Emojicon();
        emojicon.emoji = newString(codePoint);
        return emojicon;
    }

    public static String newString(int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    /** The emoji of every code point from first to last, inclusive. */
    static Emojicon[] fromCodePoints(int first, int last) {
        Emojicon[] data = new Emojicon[last - first + 1];
        for (int i = 0; i < data.length; i++) data[i] = fromCodePoint(first + i);
        return data;
    }

    public String getEmoji() {
        return emoji;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Emojicon && emoji.equals(((Emojicon) o).emoji);
    }

    @Override
    public int hashCode() {
        return emoji.hashCode();
    }
}
