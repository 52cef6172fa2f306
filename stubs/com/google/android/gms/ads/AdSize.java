// Stand-in for AdMob's banner size (ad service, not rebuilt).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeightInPixels(android.content.Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
