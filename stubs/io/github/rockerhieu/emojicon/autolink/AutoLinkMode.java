// Stand-in for the emojicon fork's io.github.rockerhieu.emojicon.autolink.AutoLinkMode: the kinds of link found.
package io.github.rockerhieu.emojicon.autolink;

public enum AutoLinkMode {
    MODE_HASHTAG,
    MODE_MENTION,
    MODE_URL,
    MODE_PHONE,
    MODE_EMAIL,
    MODE_CUSTOM
}
