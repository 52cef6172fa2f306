/*
 * AppUtils.animateTap calls onRelease at once and onTap after the animation.
 */
package callbacks;

/**
 * Told when a tapped tile is released and when its tap animation ends.
 */
public interface TileActionListener {
    void onRelease();

    void onTap();
}
