// Stand-in for the emojicon fork's io.github.rockerhieu.emojicon.autolink.AutoLinkOnClickListener: a link's kind
// and text when it is clicked.
package io.github.rockerhieu.emojicon.autolink;

public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
