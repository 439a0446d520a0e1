package unnamed;

import android.graphics.drawable.Drawable;

public class IconResizer {
    /** Gives the drawable square bounds of the given size, so setCompoundDrawables draws it. */
    public static Drawable resize(Drawable drawable, int size) {
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
