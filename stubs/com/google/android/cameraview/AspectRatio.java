// Stand-in for Google CameraView's AspectRatio (not served by any registry): a width:height pair.
package com.google.android.cameraview;

public class AspectRatio {

    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        // Keeps x and y unreduced (of(16, 12) stays 16:12), while CameraView's own AspectRatio
        // reduces it to 4:3.
        return new AspectRatio(x, y);
    }

    /** Reads "x:y" as written by toString. */
    public static AspectRatio parse(String s) {
        int colon = s.indexOf(':');
        return of(Integer.parseInt(s.substring(0, colon)), Integer.parseInt(s.substring(colon + 1)));
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AspectRatio && ((AspectRatio) o).x * y == x * ((AspectRatio) o).y;
    }

    @Override
    public int hashCode() {
        return (int) (1000L * x / y);
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }
}
